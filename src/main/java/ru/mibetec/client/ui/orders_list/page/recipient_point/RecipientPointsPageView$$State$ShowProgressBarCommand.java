/*
 * Queued view command that calls showProgressBar on the page view when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class RecipientPointsPageView$$State$ShowProgressBarCommand extends ViewCommand<RecipientPointsPageView> {
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$ShowProgressBarCommand(RecipientPointsPageViewState view$$State) {
        // Tag "progressBar" is shared with HideProgressBarCommand, and AddToEndSingleTagStrategy
        // drops any queued command with that tag first. As a result, only the latest show or hide
        // survives.
        super("progressBar", AddToEndSingleTagStrategy.class);
        this.viewState = view$$State;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.showProgressBar();
    }
}
