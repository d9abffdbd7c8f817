/*
 * Builds a lookup from PaymentDetails.Type ordinals to case numbers: FEE 1, DISCOUNT 2, UNKNOWN 3,
 * for branching on a plain int.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import ru.mibetec.model.order.local.PaymentDetails;

// Maps PaymentDetails.Type ordinals to switch case indices.
public abstract class PaymentTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // UNKNOWN has its own slot, so 0 appears only for types not listed here or for constants
        // that are missing.
        int[] mapping = new int[PaymentDetails.Type.values().length];
        try {
            mapping[PaymentDetails.Type.FEE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentDetails.Type.DISCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PaymentDetails.Type.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
