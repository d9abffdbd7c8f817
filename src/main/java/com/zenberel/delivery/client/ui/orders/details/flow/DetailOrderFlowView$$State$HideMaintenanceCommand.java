/*
 * Queued view command that calls hideMaintenance on DetailOrderView. It carries no data and, under
 * the one-execution strategy, leaves the queue once applied, so reattached views are not told to
 * hide again.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$HideMaintenanceCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$HideMaintenanceCommand(DetailOrderViewState viewState) {
        super("hideMaintenance", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.hideMaintenance();
    }
}
