/*
 * Records a hideDiscount call so it can be replayed to a view attaching later.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$HideDiscountCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;

    public NotificationDetailsView$$State$HideDiscountCommand(NotificationDetailsViewState viewState) {
        // Example: show, hide, show leaves the queue as hide then show, so replay ends with
        // showDiscount.
        super("hideDiscount", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.hideDiscount();
    }
}
