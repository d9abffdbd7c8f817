/*
 * Records a showNoConnection call for replay on a NotificationCenterView.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterView$$State$ShowNoConnectionCommand extends ViewCommand<NotificationCenterView> {
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$ShowNoConnectionCommand(NotificationCenterViewState viewState) {
        // Example: show then hide leaves only the hide queued, because both carry the noConnection
        // tag.
        super("noConnection", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationCenterView view) {
        view.showNoConnection();
    }
}
