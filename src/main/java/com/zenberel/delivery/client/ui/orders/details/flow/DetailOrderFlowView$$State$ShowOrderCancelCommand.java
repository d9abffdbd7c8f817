/*
 * Passes the stored FragmentViewProvider to showOrderCancel on the attached view. Under the
 * one-execution strategy the command leaves the queue after running, so a reattached view does not
 * show the cancel screen again.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.ui.base.FragmentViewProvider;

public class DetailOrderFlowView$$State$ShowOrderCancelCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final FragmentViewProvider screen;

    public DetailOrderFlowView$$State$ShowOrderCancelCommand(DetailOrderViewState viewState, FragmentViewProvider screen) {
        super("showOrderCancel", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.screen = screen;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showOrderCancel(this.screen);
    }
}
