/*
 * Queued view command that calls lockScrolling on the page view when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class RecipientPointsPageView$$State$LockScrollingCommand extends ViewCommand<RecipientPointsPageView> {
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$LockScrollingCommand(RecipientPointsPageViewState view$$State) {
        // Tag "scrolling" is shared with UnlockScrollingCommand, and AddToEndSingleTagStrategy
        // drops any queued command with that tag first. As a result, only the latest lock or
        // unlock survives.
        super("scrolling", AddToEndSingleTagStrategy.class);
        this.viewState = view$$State;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.lockScrolling();
    }
}
