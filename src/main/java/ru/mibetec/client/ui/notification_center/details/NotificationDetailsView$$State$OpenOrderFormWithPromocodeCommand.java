/*
 * Carries an order form type and a promo code together, so one openOrderFormWithPromocode call
 * reaches an attached view with both values.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.model.order.OrderFormType;

public class NotificationDetailsView$$State$OpenOrderFormWithPromocodeCommand extends ViewCommand<NotificationDetailsView> {
    final NotificationDetailsViewState viewState;
    public final OrderFormType orderFormType;
    public final String promocode;

    public NotificationDetailsView$$State$OpenOrderFormWithPromocodeCommand(NotificationDetailsViewState viewState, OrderFormType orderFormType, String promocode) {
        // Applied once: queued while no view is attached, and removed after its first application.
        super("openOrderFormWithPromocode", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.orderFormType = orderFormType;
        this.promocode = promocode;
    }

    @Override
    public void apply(NotificationDetailsView view) {
        // Both values go through unchecked, type first and code second.
        view.openOrderFormWithPromocode(this.orderFormType, this.promocode);
    }
}
