/*
 * Function1 whose behaviour depends on caseIndex: case 0 takes an OrderEntity and only casts it,
 * and the other cases log the received Throwable under the tag RateOrderVM, with the message
 * supplied lazily by RateOrderMessageProvider.
 */
package ru.mibetec.ui.rate_order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.storage.Logger2;

import ru.mibetec.model.order.OrderEntity;

public final class RateOrderErrorHandler implements Function1 {
    public final int caseIndex;

    public RateOrderErrorHandler(int i2) {
        this.caseIndex = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                {
                    OrderEntity orderEntity = (OrderEntity) obj;
                    return Unit.INSTANCE;
                }
            case 1:
                // Index 1 pairs with provider index 2, the "failed to update orders" text, while
                // the default pairs with provider index 1, "failed to get order".
                Logger2.logError((Throwable) obj, "RateOrderVM", new RateOrderMessageProvider(2));
                return Unit.INSTANCE;
            default:
                Logger2.logError((Throwable) obj, "RateOrderVM", new RateOrderMessageProvider(1));
                return Unit.INSTANCE;
        }
    }
}
