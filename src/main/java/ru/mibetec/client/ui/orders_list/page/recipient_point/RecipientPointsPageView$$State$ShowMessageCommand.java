/*
 * Queued view command that holds a text and passes it to showMessage when applied.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RecipientPointsPageView$$State$ShowMessageCommand extends ViewCommand<RecipientPointsPageView> {
    public final String text;
    final RecipientPointsPageViewState viewState;

    public RecipientPointsPageView$$State$ShowMessageCommand(RecipientPointsPageViewState view$$State, String text) {
        // OneExecutionStateStrategy removes the command after its first run, so a view that
        // attaches later does not show the message again.
        super("showMessage", OneExecutionStateStrategy.class);
        this.viewState = view$$State;
        this.text = text;
    }

    @Override
    public void apply(RecipientPointsPageView recipientPointsPageView) {
        recipientPointsPageView.showMessage(this.text);
    }
}
