/*
 * Queued view command that calls disappearScrollUpButtonIfNeeded on the page view when Moxy
 * applies it.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RecipientPointsPageView$$State$DisappearScrollUpButtonIfNeededCommand extends ViewCommand<RecipientPointsPageView> {
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$DisappearScrollUpButtonIfNeededCommand(RecipientPointsPageViewState view$$State) {
        // OneExecutionStateStrategy removes the command after its first run, so a view that
        // attaches later does not repeat it.
        super("disappearScrollUpButtonIfNeeded", OneExecutionStateStrategy.class);
        this.viewState = view$$State;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.disappearScrollUpButtonIfNeeded();
    }
}
