/*
 * Builds, once at class load, arrays indexed by enum ordinal that map INVALID_PHONE and
 * INVALID_PARAMETERS to case 1, leaving every other ordinal at 0.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel;

import ru.mibetec.base.model.network.error.ApiErrorType;
import ru.mibetec.base.model.network.error.ApiParameterErrorType;

/* Ordinal lookup tables used by switches over the API error enums. */
public abstract class ErrorTypeMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] parameterErrorMapping = new int[ApiParameterErrorType.values().length];
        // If the constant is absent at runtime, the catch lets class loading finish, leaving that
        // table all zeros.
        try {
            parameterErrorMapping[ApiParameterErrorType.INVALID_PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = parameterErrorMapping;
        int[] errorMapping = new int[ApiErrorType.values().length];
        try {
            errorMapping[ApiErrorType.INVALID_PARAMETERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = errorMapping;
    }
}
