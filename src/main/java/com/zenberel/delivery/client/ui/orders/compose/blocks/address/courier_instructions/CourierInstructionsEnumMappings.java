/*
 * Builds lookup tables that turn MoneyOperation and ParameterError constants into small case
 * numbers, indexed by each constant's ordinal. A switch over these enums reads the table and
 * branches on the stored value, so its case numbers do not depend on the order the enums declare
 * their constants in.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import ru.mibetec.client.model.shared.ParameterError;
import ru.mibetec.model.appconfig.server.local.MoneyOperation;

public abstract class CourierInstructionsEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized to the enum's constant count at run time, and any slot left unset
        // stays 0, which matches no case.
        int[] iArr = new int[MoneyOperation.values().length];
        // NoSuchFieldError is swallowed so that a constant missing from the enum at run time only
        // leaves its slot at 0 instead of failing class initialization.
        try {
            iArr[MoneyOperation.BUYOUT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MoneyOperation.TAKE_MONEY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MoneyOperation.NO_OPERATION.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[ParameterError.values().length];
        try {
            iArr2[ParameterError.MAX_VALUE.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[ParameterError.INVALID_BACK_PAYMENT_METHOD.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
