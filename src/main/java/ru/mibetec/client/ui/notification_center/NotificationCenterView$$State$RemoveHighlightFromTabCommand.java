/*
 * Stores a tab position and replays removeHighlightFromTab with it on a NotificationCenterView.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterView$$State$RemoveHighlightFromTabCommand extends ViewCommand<NotificationCenterView> {
    public final int position;
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$RemoveHighlightFromTabCommand(NotificationCenterViewState viewState, int position) {
        // Matched by class only, so removing at 0 then 3 keeps just position 3 queued, while a
        // queued HighLightUnreadTabCommand stays alongside it.
        super("removeHighlightFromTab", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.position = position;
    }

    @Override
    public void apply(NotificationCenterView notificationCenterView) {
        notificationCenterView.removeHighlightFromTab(this.position);
    }
}
