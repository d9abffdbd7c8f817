/*
 * Records a hideNoConnection call for replay on a NotificationCenterView.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterView$$State$HideNoConnectionCommand extends ViewCommand<NotificationCenterView> {
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$HideNoConnectionCommand(NotificationCenterViewState viewState) {
        // The noConnection tag is also used by ShowNoConnectionCommand; the later of the two
        // displaces the earlier in the queue.
        super("noConnection", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationCenterView view) {
        view.hideNoConnection();
    }
}
