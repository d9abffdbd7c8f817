/*
 * Carries a page position from a selectPage call and applies it to a NotificationCenterView,
 * including one attached later.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterView$$State$SelectPageCommand extends ViewCommand<NotificationCenterView> {
    public final int position;
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$SelectPageCommand(NotificationCenterViewState viewState, int position) {
        // A newer selectPage replaces this one in the queue, so only the last position is
        // replayed.
        super("selectPage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.position = position;
    }

    @Override
    public void apply(NotificationCenterView notificationCenterView) {
        notificationCenterView.selectPage(this.position);
    }
}
