/*
 * Replayable command for lockScrolling, applied to each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterPageView$$State$LockScrollingCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$LockScrollingCommand(NotificationCenterPageViewState viewState) {
        // Tag "scrolling" pairs it with UnlockScrollingCommand, so a view is restored with
        // whichever of lock or unlock came last.
        super("scrolling", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final NotificationCenterPageViewState viewState;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.lockScrolling();
    }
}
