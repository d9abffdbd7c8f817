/*
 * Records a showLoadingProgress call so a NotificationCenterView attaching later still shows the
 * progress.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterView$$State$ShowLoadingProgressCommand extends ViewCommand<NotificationCenterView> {
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$ShowLoadingProgressCommand(NotificationCenterViewState viewState) {
        // Shares the loadingProgress tag with HideLoadingProgressCommand; whichever arrives later
        // replaces the other in the queue.
        super("loadingProgress", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationCenterView view) {
        view.showLoadingProgress();
    }
}
