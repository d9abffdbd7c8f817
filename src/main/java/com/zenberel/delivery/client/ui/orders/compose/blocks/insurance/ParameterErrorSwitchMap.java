/*
 * Fills the table once at class load: 1 and 2 for the two insurance errors, 3 for MAX_VALUE, and 0
 * for every other constant.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import ru.mibetec.client.model.shared.ParameterError;

public abstract class ParameterErrorSwitchMap {

    // Maps ParameterError ordinals to switch branch numbers
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ParameterError.values().length];
        // A constant missing at runtime leaves its slot at 0 rather than failing class loading.
        try {
            mapping[ParameterError.INSURANCE_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParameterError.INSURANCE_MAX_VALUE_EXCEEDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ParameterError.MAX_VALUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

}
