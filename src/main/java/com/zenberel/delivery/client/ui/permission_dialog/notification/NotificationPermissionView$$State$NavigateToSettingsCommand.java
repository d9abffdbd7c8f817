/*
 * Records a navigateToSettings call as a Moxy view command under OneExecutionStateStrategy, which
 * Moxy executes once and then drops instead of replaying it to views that attach later.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationPermissionView$$State$NavigateToSettingsCommand extends ViewCommand<NotificationPermissionView> {
    final NotificationPermissionViewState viewState;

    public NotificationPermissionView$$State$NavigateToSettingsCommand(NotificationPermissionViewState viewState) {
        super("navigateToSettings", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationPermissionView notificationPermissionView) {
        // Replay path used by the view state; it only forwards to the given view and leaves
        // viewState unused.
        notificationPermissionView.navigateToSettings();
    }
}
