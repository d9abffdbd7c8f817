/*
 * Carries the error string of a showError call to an attached view.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationDetailsView$$State$ShowErrorCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final String error;

    public NotificationDetailsView$$State$ShowErrorCommand(NotificationDetailsViewState viewState, String error) {
        // One execution: removed after being applied, so a view that detaches and reattaches does
        // not receive it again.
        super("showError", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.error = error;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.showError(this.error);
    }
}
