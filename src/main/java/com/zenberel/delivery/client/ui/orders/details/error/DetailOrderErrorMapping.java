/*
 * Maps DetailOrderError ordinals to switch case numbers: NO_INTERNET to 1, SOMETHING_WENT_WRONG to
 * 2, any other entry stays 0.
 */
package com.zenberel.delivery.client.ui.orders.details.error;

public abstract class DetailOrderErrorMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DetailOrderError.values().length];
        // A constant absent at runtime is skipped, leaving its slot at 0.
        try {
            mapping[DetailOrderError.NO_INTERNET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DetailOrderError.SOMETHING_WENT_WRONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
