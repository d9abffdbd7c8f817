/*
 * Passes the stored message string to showNeutralMessage on the attached view. After one run the
 * command leaves the queue, so the message is not shown again when a view reattaches.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$ShowNeutralMessageCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final String message;

    public DetailOrderFlowView$$State$ShowNeutralMessageCommand(DetailOrderViewState viewState, String message) {
        super("showNeutralMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showNeutralMessage(this.message);
    }
}
