/*
 * Queued view command whose apply calls hideDaltaTra on the page view, with no arguments.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RecipientPointsPageView$$State$HideDaltaTraCommand extends ViewCommand<RecipientPointsPageView> {
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$HideDaltaTraCommand(RecipientPointsPageViewState view$$State) {
        // OneExecutionStateStrategy drops the command after it runs once, so views attached
        // afterwards are not told again.
        super("hideDaltaTra", OneExecutionStateStrategy.class);
        this.viewState = view$$State;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.hideDaltaTra();
    }
}
