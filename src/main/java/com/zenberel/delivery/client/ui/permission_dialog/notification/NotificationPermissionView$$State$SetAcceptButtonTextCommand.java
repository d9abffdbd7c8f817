/*
 * Wraps a setAcceptButtonText call and its text as a Moxy view command. AddToEndSingleStrategy
 * keeps only the newest command with this tag in the queue, so a view attaching later receives
 * just the last text.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationPermissionView$$State$SetAcceptButtonTextCommand extends ViewCommand<NotificationPermissionView> {
    final NotificationPermissionViewState viewState;
    public final String text;

    public NotificationPermissionView$$State$SetAcceptButtonTextCommand(NotificationPermissionViewState viewState, String text) {
        super("setAcceptButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NotificationPermissionView notificationPermissionView) {
        // Replays the stored text on a view that attaches after the call was made.
        notificationPermissionView.setAcceptButtonText(text);
    }
}
