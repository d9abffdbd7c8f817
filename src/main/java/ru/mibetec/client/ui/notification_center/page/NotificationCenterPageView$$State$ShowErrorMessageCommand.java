/*
 * Command that carries error text to the view's showErrorMessage.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationCenterPageView$$State$ShowErrorMessageCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$ShowErrorMessageCommand(NotificationCenterPageViewState viewState, String text) {
        // The one-execution strategy means the error is shown once: immediately if a view is
        // attached, otherwise on the next attach, and never again after that.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final NotificationCenterPageViewState viewState;

    public final String text;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.showErrorMessage(text);
    }
}
