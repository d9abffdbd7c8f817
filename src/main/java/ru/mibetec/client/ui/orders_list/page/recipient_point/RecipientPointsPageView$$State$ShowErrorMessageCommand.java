/*
 * Queued view command that holds an error text and passes it to showErrorMessage when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RecipientPointsPageView$$State$ShowErrorMessageCommand extends ViewCommand<RecipientPointsPageView> {
    public final String text;
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$ShowErrorMessageCommand(RecipientPointsPageViewState view$$State, String text) {
        // OneExecutionStateStrategy removes the command after its first run, so a view that
        // attaches later does not show the same error again.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = view$$State;
        this.text = text;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.showErrorMessage(this.text);
    }
}
