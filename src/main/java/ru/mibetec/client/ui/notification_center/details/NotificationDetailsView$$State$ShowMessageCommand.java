/*
 * Carries the text of a showMessage call to an attached view.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationDetailsView$$State$ShowMessageCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final String text;

    public NotificationDetailsView$$State$ShowMessageCommand(NotificationDetailsViewState viewState, String text) {
        // One execution: a message sent while no view is attached waits in the queue, is delivered
        // once to the next view, and is then dropped.
        super("showMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.showMessage(this.text);
    }
}
