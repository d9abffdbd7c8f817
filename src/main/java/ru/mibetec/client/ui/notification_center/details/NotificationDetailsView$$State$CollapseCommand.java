/*
 * Queued form of a collapse call, which the view state replays onto an attached view.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationDetailsView$$State$CollapseCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;

    public NotificationDetailsView$$State$CollapseCommand(NotificationDetailsViewState viewState) {
        // Runs once: kept in the queue until applied to a view, then removed.
        super("collapse", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.collapse();
    }
}
