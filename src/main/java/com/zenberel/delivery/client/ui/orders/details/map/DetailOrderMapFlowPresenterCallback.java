/*
 * Adapts four static presenter handlers to Function1, so each can be passed as a single-argument
 * callback bound to one presenter. The index fixed at construction picks the handler, and the
 * incoming argument is cast to the type that handler expects.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.mibetec.model.order.local.OrderDetails;

public final class DetailOrderMapFlowPresenterCallback implements Function1 {
    public final DetailOrderMapFlowPresenter presenter;
    public final int i;

    public DetailOrderMapFlowPresenterCallback(DetailOrderMapFlowPresenter detailOrderMapFlowPresenter, int i) {
        this.i = i;
        this.presenter = detailOrderMapFlowPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 casts to List for applyCourierPreviousPoints, 1 to CameraIntent for
        // reCenterOnIntent, and 2 to Long for onPeriodicRefresh. Any other index casts to
        // OrderDetails for handleOrderUpdate. An argument of the wrong type throws
        // ClassCastException here.
        switch (this.i) {
            case 0:
                return DetailOrderMapFlowPresenter.applyCourierPreviousPoints(this.presenter, (List) obj);
            case 1:
                return DetailOrderMapFlowPresenter.reCenterOnIntent(this.presenter, (DetailOrderMapFlowPresenter.CameraIntent) obj);
            case 2:
                return DetailOrderMapFlowPresenter.onPeriodicRefresh(this.presenter, (Long) obj);
            default:
                return DetailOrderMapFlowPresenter.handleOrderUpdate(this.presenter, (OrderDetails) obj);
        }
    }
}
