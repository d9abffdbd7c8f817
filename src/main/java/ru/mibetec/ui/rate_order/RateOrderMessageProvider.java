/*
 * Lazy message supplier for log calls: index 0 defers to
 * RateOrderViewModel$loadRatingOptions$1.message(), index 1 returns the get-order failure text and
 * any other index the update-orders failure text.
 */
package ru.mibetec.ui.rate_order;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class RateOrderMessageProvider implements Function0 {
    public final int caseIndex;

    public RateOrderMessageProvider(int i2) {
        this.caseIndex = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return RateOrderViewModel$loadRatingOptions$1.message();
            case 1:
                {
                    KProperty[] properties = RateOrderViewModel.$$delegatedProperties;
                    return "failed to get order";
                }
            default:
                {
                    KProperty[] properties = RateOrderViewModel.$$delegatedProperties;
                    return "failed to update orders";
                }
        }
    }
}
