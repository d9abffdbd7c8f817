/*
 * Records a lockTitleToExpandedState call for replay on a NotificationCenterView.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterView$$State$LockTitleToExpandedStateCommand extends ViewCommand<NotificationCenterView> {
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$LockTitleToExpandedStateCommand(NotificationCenterViewState viewState) {
        // The titleState tag is shared with UnlockTitleStateCommand, so a later unlock replaces
        // this lock in the queue and vice versa.
        super("titleState", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationCenterView view) {
        view.lockTitleToExpandedState();
    }
}
