/*
 * Carries the unreadExists flag of an initPages call and passes it to a NotificationCenterView
 * when applied.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterView$$State$InitPagesCommand extends ViewCommand<NotificationCenterView> {
    public final boolean unreadExists;
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$InitPagesCommand(NotificationCenterViewState viewState, boolean unreadExists) {
        // Only the latest initPages command is queued, so a view attaching later gets only the
        // newest flag.
        super("initPages", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.unreadExists = unreadExists;
    }

    @Override
    public void apply(NotificationCenterView notificationCenterView) {
        notificationCenterView.initPages(this.unreadExists);
    }
}
