/*
 * Queued view command that calls showRefreshing on the page view when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class RecipientPointsPageView$$State$ShowRefreshingCommand extends ViewCommand<RecipientPointsPageView> {
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$ShowRefreshingCommand(RecipientPointsPageViewState view$$State) {
        // Tag "refreshing" is shared with HideRefreshingCommand, and AddToEndSingleTagStrategy
        // drops any queued command with that tag first. As a result, only the latest show or hide
        // survives.
        super("refreshing", AddToEndSingleTagStrategy.class);
        this.viewState = view$$State;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.showRefreshing();
    }
}
