/*
 * Replayable command for hideLoadingMore, applied to each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterPageView$$State$HideLoadingMoreCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$HideLoadingMoreCommand(NotificationCenterPageViewState viewState) {
        // Tag "loadingMore" is shared with ShowLoadingMoreCommand, so the tag strategy keeps only
        // the newest of the pair for replay.
        super("loadingMore", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final NotificationCenterPageViewState viewState;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.hideLoadingMore();
    }
}
