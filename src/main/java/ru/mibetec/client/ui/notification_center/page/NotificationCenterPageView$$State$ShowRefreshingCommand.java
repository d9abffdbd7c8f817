/*
 * Replayable command for showRefreshing, applied to each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterPageView$$State$ShowRefreshingCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$ShowRefreshingCommand(NotificationCenterPageViewState viewState) {
        // The shared "refreshing" tag replaces any queued HideRefreshingCommand, keeping only the
        // newest state.
        super("refreshing", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final NotificationCenterPageViewState viewState;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.showRefreshing();
    }
}
