/*
 * Stores a setNewYearMode call, which has no argument, so the view state can deliver or replay it.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class UnauthorizedOrdersView$$State$SetNewYearModeCommand extends ViewCommand<UnauthorizedOrdersView> {
    final UnauthorizedOrdersViewState viewState;

    public UnauthorizedOrdersView$$State$SetNewYearModeCommand(UnauthorizedOrdersViewState viewState) {
        // AddToEndSingle keeps at most one such command queued, so repeated calls do not make
        // replay switch the mode on several times.
        super("setNewYearMode", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(UnauthorizedOrdersView mvpView) {
        mvpView.setNewYearMode();
    }
}
