/*
 * Replayable command for hideEmptyCaption, applied to each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterPageView$$State$HideEmptyCaptionCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$HideEmptyCaptionCommand(NotificationCenterPageViewState viewState) {
        // Shares tag "empty" with ShowEmptyCaptionCommand, so only the latest show or hide
        // survives for replay to a newly attached view.
        super("empty", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final NotificationCenterPageViewState viewState;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.hideEmptyCaption();
    }
}
