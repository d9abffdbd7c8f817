/*
 * Replayable command for showEmptyCaption, applied to each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NotificationCenterPageView$$State$ShowEmptyCaptionCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$ShowEmptyCaptionCommand(NotificationCenterPageViewState viewState) {
        // The shared "empty" tag makes it replace any queued HideEmptyCaptionCommand, so hide
        // followed by show leaves just the show.
        super("empty", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final NotificationCenterPageViewState viewState;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.showEmptyCaption();
    }
}
