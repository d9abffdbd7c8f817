/*
 * Builds a table from each OrderFormType ordinal to a case number (ASAP 1, SAME_DAY 2, STANDARD 3)
 * that switch code can branch on; any other constant keeps 0.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import ru.mibetec.base.model.order.OrderFormType;

public abstract class OrderFormTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OrderFormType.values().length];
        // A constant absent from the loaded enum throws NoSuchFieldError; catching it leaves that
        // slot 0 instead of failing class setup.
        try {
            mapping[OrderFormType.ASAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderFormType.SAME_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderFormType.STANDARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
