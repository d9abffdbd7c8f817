/*
 * Replayable command that sets the empty-caption text on each attached view.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterPageView$$State$SetEmptyCaptionTextCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$SetEmptyCaptionTextCommand(NotificationCenterPageViewState viewState, String text) {
        // AddToEndSingleStrategy keeps only the latest text command. It has no tie to the "empty"
        // tag, so text and caption visibility are restored independently.
        super("setEmptyCaptionText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final NotificationCenterPageViewState viewState;

    public final String text;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.setEmptyCaptionText(text);
    }
}
