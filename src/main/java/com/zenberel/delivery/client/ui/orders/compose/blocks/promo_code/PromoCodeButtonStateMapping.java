/*
 * Lookup table that turns a PromoCodeButtonState ordinal into a switch case number: APPLY gives 1,
 * REMOVE 2, LOADING 3, INACTIVE 4.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

public abstract class PromoCodeButtonStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the runtime enum. A constant missing at runtime throws NoSuchFieldError, which
        // is swallowed, so its slot stays 0.
        int[] is = new int[PromoCodeButtonState.values().length];
        try {
            is[PromoCodeButtonState.APPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoCodeButtonState.REMOVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoCodeButtonState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PromoCodeButtonState.INACTIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
