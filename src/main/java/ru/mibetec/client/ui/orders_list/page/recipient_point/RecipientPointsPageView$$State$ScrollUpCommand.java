/*
 * Queued view command that calls scrollUp on the page view when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RecipientPointsPageView$$State$ScrollUpCommand extends ViewCommand<RecipientPointsPageView> {
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$ScrollUpCommand(RecipientPointsPageViewState view$$State) {
        // OneExecutionStateStrategy removes the command after its first run, so a newly attached
        // view does not scroll again.
        super("scrollUp", OneExecutionStateStrategy.class);
        this.viewState = view$$State;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.scrollUp();
    }
}
