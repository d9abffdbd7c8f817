/*
 * Stores a setDescription call with its text so the view state can deliver it now or replay it.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class UnauthorizedOrdersView$$State$SetDescriptionCommand extends ViewCommand<UnauthorizedOrdersView> {
    public final String text;

    final UnauthorizedOrdersViewState viewState;

    public UnauthorizedOrdersView$$State$SetDescriptionCommand(UnauthorizedOrdersViewState viewState, String text) {
        // Under AddToEndSingle only the newest description command stays queued, at the end, so a
        // reattached view shows the latest description.
        super("setDescription", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(UnauthorizedOrdersView mvpView) {
        mvpView.setDescription(text);
    }
}
