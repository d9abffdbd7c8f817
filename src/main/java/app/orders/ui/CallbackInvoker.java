/*
 * Function0 that sends the item's order id, wrapped in a new OrderIdParams, to the callback. All
 * three kinds run identical code.
 */
package app.orders.ui;

import app.delivery.model.OrderIdParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the item's order id to the optional callback.
 */
public final class CallbackInvoker implements Function0 {

    /**
     * Chooses a branch in invoke; kinds 0, 1 and any other value behave the same.
     */
    public final int kind;
    public final Function1 callback;
    public final OrderItem item;

    public CallbackInvoker(Function1 callback, OrderItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The callback is optional. When it is null nothing is sent, but Unit is still
                // returned, because Function0 must produce a result.
                if (callback != null) {
                    long orderId = item.orderId;
                    callback.invoke(new OrderIdParams(orderId));
                }
                return Unit.INSTANCE;
            case 1:
                if (callback != null) {
                    long orderId = item.orderId;
                    callback.invoke(new OrderIdParams(orderId));
                }
                return Unit.INSTANCE;
            default:
                if (callback != null) {
                    long orderId = item.orderId;
                    callback.invoke(new OrderIdParams(orderId));
                }
                return Unit.INSTANCE;
        }
    }
}
