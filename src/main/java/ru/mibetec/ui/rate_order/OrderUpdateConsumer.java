/*
 * RxJava consumer that casts each received value to OrderEntity and does nothing else; any other
 * type throws ClassCastException.
 */
package ru.mibetec.ui.rate_order;

import io.reactivex.functions.Consumer;


import ru.mibetec.model.order.OrderEntity;

public final class OrderUpdateConsumer implements Consumer {

    @Override
    public final void accept(Object obj) {
        OrderEntity orderEntity = (OrderEntity) obj;
    }
}
