package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$ShowCloudTipsErrorMessageCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public final String message;

    public final String action;

    public DetailOrderFlowView$$State$ShowCloudTipsErrorMessageCommand(DetailOrderViewState viewState, String message, String action) {
        // Both strings go to showCloudTipsErrorMessage with the message first and the action
        // second. Swapping constructor arguments would swap them on screen.
        super("showCloudTipsErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
        this.action = action;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showCloudTipsErrorMessage(this.message, this.action);
    }
}
