/*
 * Records a showTabs call so a NotificationCenterView that attaches later also shows its tabs.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterView$$State$ShowTabsCommand extends ViewCommand<NotificationCenterView> {
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$ShowTabsCommand(NotificationCenterViewState viewState) {
        // Tagged like HideTabsCommand, so the newer of the two replaces the older.
        super("tabs", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationCenterView view) {
        view.showTabs();
    }
}
