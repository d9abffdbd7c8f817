/*
 * Replayable command for showLoadingMore, applied to each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterPageView$$State$ShowLoadingMoreCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$ShowLoadingMoreCommand(NotificationCenterPageViewState viewState) {
        // The shared "loadingMore" tag means show, hide, show leaves one show command queued for
        // replay.
        super("loadingMore", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final NotificationCenterPageViewState viewState;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.showLoadingMore();
    }
}
