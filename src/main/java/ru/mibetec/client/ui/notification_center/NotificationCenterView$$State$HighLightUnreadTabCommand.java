/*
 * Stores a tab position and replays it through highlightUnreadTab on a NotificationCenterView.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterView$$State$HighLightUnreadTabCommand extends ViewCommand<NotificationCenterView> {
    public final int position;
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$HighLightUnreadTabCommand(NotificationCenterViewState viewState, int position) {
        // Matched by class, so highlighting position 1 then 2 leaves only position 2 queued;
        // RemoveHighlightFromTabCommand is a separate class and does not replace it.
        super("highLightUnreadTab", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.position = position;
    }

    @Override
    public void apply(NotificationCenterView notificationCenterView) {
        notificationCenterView.highlightUnreadTab(this.position);
    }
}
