/*
 * Queued view command that calls showRateScreen with no arguments. It runs once on the attached
 * view, or on the next one to attach, and is then removed.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$ShowRateScreenCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$ShowRateScreenCommand(DetailOrderViewState viewState) {
        super("showRateScreen", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showRateScreen();
    }
}
