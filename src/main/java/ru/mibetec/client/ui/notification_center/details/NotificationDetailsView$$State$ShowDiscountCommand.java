/*
 * Holds the discount text of a showDiscount call for delivery to views now or later.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationDetailsView$$State$ShowDiscountCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final CharSequence discountText;

    public NotificationDetailsView$$State$ShowDiscountCommand(NotificationDetailsViewState viewState, CharSequence discountText) {
        // Only the most recent showDiscount is kept, so the replayed text is the last one passed;
        // its order against HideDiscount follows the queue.
        super("showDiscount", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.discountText = discountText;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        view.showDiscount(this.discountText);
    }
}
