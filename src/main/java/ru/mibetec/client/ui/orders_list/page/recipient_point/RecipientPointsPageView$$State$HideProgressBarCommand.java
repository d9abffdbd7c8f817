/*
 * Queued view command that calls hideProgressBar on the page view when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class RecipientPointsPageView$$State$HideProgressBarCommand extends ViewCommand<RecipientPointsPageView> {
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$HideProgressBarCommand(RecipientPointsPageViewState view$$State) {
        // Tag "progressBar" is shared with ShowProgressBarCommand, and AddToEndSingleTagStrategy
        // drops any queued command with that tag first. As a result, only the latest show or hide
        // survives.
        super("progressBar", AddToEndSingleTagStrategy.class);
        this.viewState = view$$State;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.hideProgressBar();
    }
}
