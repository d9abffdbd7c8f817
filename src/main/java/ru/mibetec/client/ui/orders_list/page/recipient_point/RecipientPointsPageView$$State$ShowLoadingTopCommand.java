/*
 * Queued view command that calls showLoadingTop on the page view when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class RecipientPointsPageView$$State$ShowLoadingTopCommand extends ViewCommand<RecipientPointsPageView> {
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$ShowLoadingTopCommand(RecipientPointsPageViewState view$$State) {
        // Tag "loadingTop" is shared with HideLoadingTopCommand, and AddToEndSingleTagStrategy
        // drops any queued command with that tag first. As a result, only the latest show or hide
        // survives.
        super("loadingTop", AddToEndSingleTagStrategy.class);
        this.viewState = view$$State;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.showLoadingTop();
    }
}
