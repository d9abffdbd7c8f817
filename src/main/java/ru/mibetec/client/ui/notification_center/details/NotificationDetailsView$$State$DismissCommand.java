/*
 * Queued form of a dismiss call, applied by the view state to an attached view.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationDetailsView$$State$DismissCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;

    public NotificationDetailsView$$State$DismissCommand(NotificationDetailsViewState viewState) {
        // Pending while no view is attached, and dropped after its first application, so it is
        // never replayed.
        super("dismiss", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.dismiss();
    }
}
