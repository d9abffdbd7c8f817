/*
 * Carries a tab position from a selectTab call for replay on a NotificationCenterView.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterView$$State$SelectTabCommand extends ViewCommand<NotificationCenterView> {
    public final int position;
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$SelectTabCommand(NotificationCenterViewState viewState, int position) {
        // Independent of SelectPageCommand: each class keeps its own latest entry, so selecting
        // tab 2 does not remove a queued page selection.
        super("selectTab", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.position = position;
    }

    @Override
    public void apply(NotificationCenterView notificationCenterView) {
        notificationCenterView.selectTab(this.position);
    }
}
