/*
 * Records a hideTabs call so a NotificationCenterView attaching later still hides its tabs.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterView$$State$HideTabsCommand extends ViewCommand<NotificationCenterView> {
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$HideTabsCommand(NotificationCenterViewState viewState) {
        // Same tag as ShowTabsCommand, so the newer of the two replaces the older in the queue.
        super("tabs", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationCenterView view) {
        view.hideTabs();
    }
}
