/*
 * Wraps a setDeclineButtonText call and its text as a Moxy view command. Under
 * AddToEndSingleStrategy a newer command with the same tag replaces the older one, so only the
 * latest decline label is replayed.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationPermissionView$$State$SetDeclineButtonTextCommand extends ViewCommand<NotificationPermissionView> {
    final NotificationPermissionViewState viewState;
    public final String text;

    public NotificationPermissionView$$State$SetDeclineButtonTextCommand(NotificationPermissionViewState viewState, String text) {
        super("setDeclineButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NotificationPermissionView notificationPermissionView) {
        // Invoked when the view state restores its queue on a newly attached view.
        notificationPermissionView.setDeclineButtonText(text);
    }
}
