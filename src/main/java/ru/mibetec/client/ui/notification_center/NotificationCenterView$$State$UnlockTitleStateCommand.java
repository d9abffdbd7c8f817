/*
 * Records an unlockTitleState call for replay on a NotificationCenterView.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterView$$State$UnlockTitleStateCommand extends ViewCommand<NotificationCenterView> {
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$UnlockTitleStateCommand(NotificationCenterViewState viewState) {
        // Example: lock then unlock leaves only this unlock queued, since both use the titleState
        // tag.
        super("titleState", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationCenterView view) {
        view.unlockTitleState();
    }
}
