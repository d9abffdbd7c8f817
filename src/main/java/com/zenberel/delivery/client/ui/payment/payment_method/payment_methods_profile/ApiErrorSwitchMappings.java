/*
 * Builds a lookup from ApiErrorType ordinals to switch case numbers. NETWORK_ERROR gets 1 and
 * every other constant keeps 0, so a switch on those reaches its default branch.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import ru.mibetec.base.model.network.error.ApiErrorType;

public abstract class ApiErrorSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] nArray = new int[ApiErrorType.values().length];
        try {
            nArray[ApiErrorType.NETWORK_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = nArray;
    }
}
