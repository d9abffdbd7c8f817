/*
 * Records a hideCloseButton call for replay onto views of the notification details screen.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$HideCloseButtonCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;

    public NotificationDetailsView$$State$HideCloseButtonCommand(NotificationDetailsViewState viewState) {
        // Queuing this drops any earlier queued hideCloseButton and appends this one; a
        // ShowCloseButton command is another class, so it stays.
        super("hideCloseButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.hideCloseButton();
    }
}
