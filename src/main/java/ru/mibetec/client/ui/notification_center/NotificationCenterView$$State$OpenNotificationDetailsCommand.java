/*
 * Carries a notification id and opens its details on a NotificationCenterView when applied.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationCenterView$$State$OpenNotificationDetailsCommand extends ViewCommand<NotificationCenterView> {
    public final long id;
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$OpenNotificationDetailsCommand(NotificationCenterViewState viewState, long id) {
        // Kept queued only until a view receives it, then removed, so reattaching does not reopen
        // the details.
        super("openNotificationDetails", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.id = id;
    }

    @Override
    public void apply(NotificationCenterView notificationCenterView) {
        notificationCenterView.openNotificationDetails(this.id);
    }
}
