/*
 * Replayable command for hideRefreshing, applied to each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterPageView$$State$HideRefreshingCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$HideRefreshingCommand(NotificationCenterPageViewState viewState) {
        // Tag "refreshing" is shared with ShowRefreshingCommand, so only the newest refreshing
        // state is replayed when a view attaches.
        super("refreshing", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final NotificationCenterPageViewState viewState;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.hideRefreshing();
    }
}
