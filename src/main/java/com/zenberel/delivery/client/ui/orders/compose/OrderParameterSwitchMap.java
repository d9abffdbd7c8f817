/*
 * Builds a lookup from OrderParameter ordinals to case numbers: FORM_TYPE 1, VEHICLE_TYPE_ID 2,
 * PROMO_CODE 3, for branching on a plain int.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import ru.mibetec.model.compose_order.remote.OrderParameter;

// Maps OrderParameter ordinals to switch case indices.
public abstract class OrderParameterSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Every other parameter reads 0, and a missing constant's NoSuchFieldError is swallowed so
        // loading still succeeds.
        int[] mapping = new int[OrderParameter.values().length];
        try {
            mapping[OrderParameter.FORM_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderParameter.VEHICLE_TYPE_ID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderParameter.PROMO_CODE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
