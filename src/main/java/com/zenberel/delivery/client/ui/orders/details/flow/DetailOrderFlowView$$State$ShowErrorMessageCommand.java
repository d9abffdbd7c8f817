/*
 * Passes the stored message string to showErrorMessage on the attached view. It runs once, waiting
 * in the queue if no view is attached, and is then removed so it is not repeated.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$ShowErrorMessageCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final String message;

    public DetailOrderFlowView$$State$ShowErrorMessageCommand(DetailOrderViewState viewState, String message) {
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showErrorMessage(this.message);
    }
}
