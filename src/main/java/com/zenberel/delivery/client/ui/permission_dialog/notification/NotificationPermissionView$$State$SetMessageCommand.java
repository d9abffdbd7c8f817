/*
 * Wraps a setMessage call and its message as a Moxy view command. AddToEndSingleStrategy keeps one
 * queued setMessage at a time, so a reattached view shows the most recent message only.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationPermissionView$$State$SetMessageCommand extends ViewCommand<NotificationPermissionView> {
    final NotificationPermissionViewState viewState;
    public final String message;

    public NotificationPermissionView$$State$SetMessageCommand(NotificationPermissionViewState viewState, String message) {
        super("setMessage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    @Override
    public void apply(NotificationPermissionView notificationPermissionView) {
        // Applies the captured message to a view during replay from the command queue.
        notificationPermissionView.setMessage(message);
    }
}
