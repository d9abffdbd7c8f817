/*
 * Replayable command for unlockScrolling, applied to each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterPageView$$State$UnlockScrollingCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$UnlockScrollingCommand(NotificationCenterPageViewState viewState) {
        // Shares tag "scrolling" with LockScrollingCommand, so the last of lock or unlock is the
        // one replayed.
        super("scrolling", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final NotificationCenterPageViewState viewState;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.unlockScrolling();
    }
}
