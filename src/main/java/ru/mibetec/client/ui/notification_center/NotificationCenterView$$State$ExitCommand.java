/*
 * Records an exit call so the view state can apply it to a NotificationCenterView.
 */
package ru.mibetec.client.ui.notification_center;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationCenterView$$State$ExitCommand extends ViewCommand<NotificationCenterView> {
    final NotificationCenterViewState viewState;

    public NotificationCenterView$$State$ExitCommand(NotificationCenterViewState viewState) {
        // Replaced by class in the queue, so repeated exit calls leave one queued entry.
        super("exit", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationCenterView view) {
        view.exit();
    }
}
