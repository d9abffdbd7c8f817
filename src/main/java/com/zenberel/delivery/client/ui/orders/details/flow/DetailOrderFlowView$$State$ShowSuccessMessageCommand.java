/*
 * Passes the stored message string to showSuccessMessage on the attached view. It runs once and is
 * then removed from the queue, so reattached views do not repeat the message.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$ShowSuccessMessageCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final String message;

    public DetailOrderFlowView$$State$ShowSuccessMessageCommand(DetailOrderViewState viewState, String message) {
        super("showSuccessMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showSuccessMessage(this.message);
    }
}
