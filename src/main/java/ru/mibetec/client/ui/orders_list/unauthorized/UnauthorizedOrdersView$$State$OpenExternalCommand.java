/*
 * Stores an openExternal call and its link as a command the view state can deliver.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class UnauthorizedOrdersView$$State$OpenExternalCommand extends ViewCommand<UnauthorizedOrdersView> {
    public final String link;

    final UnauthorizedOrdersViewState viewState;

    public UnauthorizedOrdersView$$State$OpenExternalCommand(UnauthorizedOrdersViewState viewState, String link) {
        // One-execution strategy: the command is delivered once and then dropped, so a view
        // attaching later does not open the link again.
        super("openExternal", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.link = link;
    }

    @Override
    public void apply(UnauthorizedOrdersView mvpView) {
        mvpView.openExternal(link);
    }
}
