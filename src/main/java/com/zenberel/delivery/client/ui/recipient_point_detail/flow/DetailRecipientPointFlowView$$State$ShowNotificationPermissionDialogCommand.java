/*
 * Holds a request to show the notification permission dialog as a command that runs once.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointFlowView$$State$ShowNotificationPermissionDialogCommand extends ViewCommand<FlowMvpView> {
    final FlowViewState viewState;
    public DetailRecipientPointFlowView$$State$ShowNotificationPermissionDialogCommand(final FlowViewState viewState) {
        // One-execution strategy keeps a reattached view from showing the dialog a second time.
        super("showNotificationPermissionDialog", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }
    
    @Override
    public void apply(final FlowMvpView view) {
        // Queued if no view is attached, then run at the next attach.
        view.showNotificationPermissionDialog();
    }
}
