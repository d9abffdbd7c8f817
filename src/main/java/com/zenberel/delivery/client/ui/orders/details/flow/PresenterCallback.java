/*
 * Adapts a presenter to Kotlin's Function1 by picking one of four static handlers from arity and
 * passing it the stored receiver and the cast argument: 0 and 2 expect OrderDetails, while 1 and
 * any other value expect a Throwable. For example, arity 3 or 9 routes to fetchOrderErrorHandler,
 * and an argument of the wrong type throws ClassCastException. invoke returns whatever the chosen
 * handler returns.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import kotlin.jvm.functions.Function1;

import ru.mibetec.model.order.local.OrderDetails;

public final class PresenterCallback implements Function1 {
    public final int arity;
    public final DetailOrderFlowPresenter receiver;

    public PresenterCallback(DetailOrderFlowPresenter detailOrderFlowPresenter, int i) {
        this.arity = i;
        this.receiver = detailOrderFlowPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The selector picks which presenter callback receives the value
        switch (this.arity) {
            case 0:
                return DetailOrderFlowPresenter.onFirstViewAttachOrderLoaded(this.receiver, (OrderDetails) p1);
            case 1:
                return DetailOrderFlowPresenter.onFirstViewAttachErrorHandler(this.receiver, (Throwable) p1);
            case 2:
                return DetailOrderFlowPresenter.fetchOrderLoadedHandler(this.receiver, (OrderDetails) p1);
            default:
                return DetailOrderFlowPresenter.fetchOrderErrorHandler(this.receiver, (Throwable) p1);
        }
    }
}
