/*
 * Wraps one of four OrderInfoMapPresenter static callbacks in a Kotlin Function1. The index given
 * at construction picks the callback, so one class serves as several callbacks bound to the same
 * presenter.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.mibetec.model.order.local.OrderDetails;

public final class OrderInfoMapPresenterFunction implements Function1 {
    public final int caseIndex;
    public final OrderInfoMapPresenter presenter;

    public OrderInfoMapPresenterFunction(OrderInfoMapPresenter presenter, int i) {
        this.caseIndex = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0 to 2 handle a loaded order, loaded courier points and a changed order; any
        // other index polls courier points with a Long. An argument of the wrong type throws
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return OrderInfoMapPresenter.onOrderLoaded(this.presenter, (OrderDetails) obj);

            case 1:
                return OrderInfoMapPresenter.onCourierPointsLoaded(this.presenter, (List) obj);

            case 2:
                return OrderInfoMapPresenter.onOrderChanged(this.presenter, (OrderDetails) obj);

            default:
                return OrderInfoMapPresenter.onCourierPointsPoll(this.presenter, (Long) obj);

        }
    }
}
