/*
 * Replayable command for loadingFinished, applied to each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterPageView$$State$LoadingFinishedCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$LoadingFinishedCommand(NotificationCenterPageViewState viewState) {
        // AddToEndSingleStrategy removes earlier commands of this same class, so repeated calls
        // leave a single entry for replay.
        super("loadingFinished", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final NotificationCenterPageViewState viewState;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.loadingFinished();
    }
}
