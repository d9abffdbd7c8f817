/*
 * At class initialization, builds a table from IconTint ordinals to the numbers 1 to 5, for
 * PRIMARY, SECONDARY, INVERSE, ON_PRIMARY and ON_WARNING in that order. Slots for any other
 * constant stay 0. A constant missing at run time is skipped through the caught NoSuchFieldError
 * instead of failing class loading.
 */
package com.talledor.base.ui.compose.components;

public abstract class IconTintMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[IconTint.values().length];
        try {
            mapping[IconTint.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconTint.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconTint.INVERSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconTint.ON_PRIMARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[IconTint.ON_WARNING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
