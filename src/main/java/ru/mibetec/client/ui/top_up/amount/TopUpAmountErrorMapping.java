/*
 * Static lookup from an ApiParameterErrorType ordinal to a small case number, which lets a switch
 * single out three error types.
 */
package ru.mibetec.client.ui.top_up.amount;

import ru.mibetec.base.model.network.error.ApiParameterErrorType;

// Switch table mapping ApiParameterErrorType ordinals to case numbers.
public abstract class TopUpAmountErrorMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to all enum constants, and slots not set below stay 0, so every other error type
        // falls to the default case.
        int[] mapping = new int[ApiParameterErrorType.values().length];
        // Each assignment has its own try, so if a constant is missing at runtime
        // (NoSuchFieldError) only its slot stays 0 and the rest are still filled.
        try {
            mapping[ApiParameterErrorType.INVALID_ENUM_VALUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ApiParameterErrorType.MIN_VALUE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ApiParameterErrorType.INVALID_MONEY_AMOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
