/*
 * Command that carries message text to the view's showMessage.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationCenterPageView$$State$ShowMessageCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$ShowMessageCommand(NotificationCenterPageViewState viewState, String text) {
        // The one-execution strategy delivers the message once, and afterApply removes it, so a
        // reattached view does not show it again.
        super("showMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final NotificationCenterPageViewState viewState;

    public final String text;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.showMessage(text);
    }
}
