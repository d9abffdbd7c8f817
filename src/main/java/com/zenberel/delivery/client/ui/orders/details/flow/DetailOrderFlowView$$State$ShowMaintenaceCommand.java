/*
 * Passes the stored FragmentViewProvider to showMaintenance on the attached view. The command's
 * tag is showMaintenace as written; it runs once and leaves the queue, so a reattached view is not
 * given the maintenance screen again.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.ui.base.FragmentViewProvider;

public class DetailOrderFlowView$$State$ShowMaintenaceCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final FragmentViewProvider screen;

    public DetailOrderFlowView$$State$ShowMaintenaceCommand(DetailOrderViewState viewState, FragmentViewProvider screen) {
        super("showMaintenace", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.screen = screen;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showMaintenance(this.screen);
    }
}
