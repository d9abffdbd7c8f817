/*
 * Command that carries an order form type and a promocode to the view's
 * openOrderFormWithPromocode.
 */
package ru.mibetec.client.ui.notification_center.page;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.model.order.OrderFormType;

public class NotificationCenterPageView$$State$OpenOrderFormWithPromocodeCommand extends ViewCommand<NotificationCenterPageMvpView> {
    public NotificationCenterPageView$$State$OpenOrderFormWithPromocodeCommand(NotificationCenterPageViewState viewState, OrderFormType orderFormType, String promocode) {
        // The one-execution strategy runs the command once and then drops it. Both arguments are
        // held in final fields, so a delayed run on attach uses exactly the values from the
        // original call.
        super("openOrderFormWithPromocode", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.orderFormType = orderFormType;
        this.promocode = promocode;
    }

    final NotificationCenterPageViewState viewState;

    public final OrderFormType orderFormType;

    public final String promocode;

    @Override
    public void apply(NotificationCenterPageMvpView mvpView) {
        mvpView.openOrderFormWithPromocode(orderFormType, promocode);
    }
}
