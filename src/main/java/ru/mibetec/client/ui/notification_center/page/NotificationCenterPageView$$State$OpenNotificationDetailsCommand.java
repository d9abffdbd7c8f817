/*
 * Command carrying a notification id to be passed to the view's openNotificationDetails.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationCenterPageView$$State$OpenNotificationDetailsCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$OpenNotificationDetailsCommand(NotificationCenterPageViewState viewState, long notificationId) {
        // With the one-execution strategy the command is queued, applied once and then removed. A
        // view attaching later does not open the details again, and if no view was attached, the
        // command waits and runs once on attach.
        super("openNotificationDetails", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.notificationId = notificationId;
    }

    final NotificationCenterPageViewState viewState;

    public final long notificationId;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.openNotificationDetails(notificationId);
    }
}
