/*
 * Wraps a setTitle call and its title as a Moxy view command. With AddToEndSingleStrategy each new
 * title replaces the queued one, so replay restores only the latest title.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationPermissionView$$State$SetTitleCommand extends ViewCommand<NotificationPermissionView> {
    final NotificationPermissionViewState viewState;
    public final String title;

    public NotificationPermissionView$$State$SetTitleCommand(NotificationPermissionViewState viewState, String title) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(NotificationPermissionView notificationPermissionView) {
        // Replays the stored title onto a view being restored.
        notificationPermissionView.setTitle(title);
    }
}
