/*
 * Replays hideLoadingProgress on a NotificationCenterView when the view state applies its queued
 * commands.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterView$$State$HideLoadingProgressCommand extends ViewCommand<NotificationCenterView> {
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$HideLoadingProgressCommand(NotificationCenterViewState viewState) {
        // Shares the loadingProgress tag with ShowLoadingProgressCommand, so only the most recent
        // show or hide is kept for replay.
        super("loadingProgress", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationCenterView view) {
        view.hideLoadingProgress();
    }
}
