/*
 * Queued view command that calls showNotificationPermissionDialog with no arguments. It runs once
 * and is then removed, so reattaching the view does not raise the permission dialog a second time.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$ShowNotificationPermissionDialogCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$ShowNotificationPermissionDialogCommand(DetailOrderViewState viewState) {
        super("showNotificationPermissionDialog", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showNotificationPermissionDialog();
    }
}
