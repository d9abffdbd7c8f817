/*
 * Lookup tables mapping ordinals of BottomPanel.Position and MapPinState to 1-based case numbers
 * for switch statements, filled once when the class initialises. Each entry is guarded, so a
 * constant missing at run time leaves its slot at 0 instead of failing initialisation.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public abstract class AddressSelectionPositionMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Case numbers follow the listing order here, not the enum's declaration order: EXPANDED
        // is 1, MIDDLE 2 and COLLAPSED 3.
        int[] iArr = new int[ru.mibetec.base.ui.bottom_panel.BottomPanel.Position.values().length];
        try {
            iArr[ru.mibetec.base.ui.bottom_panel.BottomPanel.Position.EXPANDED.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError e) {}
        try {
            iArr[ru.mibetec.base.ui.bottom_panel.BottomPanel.Position.MIDDLE.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError e) {}
        try {
            iArr[ru.mibetec.base.ui.bottom_panel.BottomPanel.Position.COLLAPSED.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
        // Likewise ERROR is 1, IDLE 2, LOADING 3 and MOVING 4; a switch reading this table sees 0
        // for any other constant.
        int[] iArr2 = new int[com.zenberel.delivery.client.ui.orders.create.address_selection.MapPinState.values().length];
        try {
            iArr2[com.zenberel.delivery.client.ui.orders.create.address_selection.MapPinState.ERROR.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError e) {}
        try {
            iArr2[com.zenberel.delivery.client.ui.orders.create.address_selection.MapPinState.IDLE.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError e) {}
        try {
            iArr2[com.zenberel.delivery.client.ui.orders.create.address_selection.MapPinState.LOADING.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError e) {}
        try {
            iArr2[com.zenberel.delivery.client.ui.orders.create.address_selection.MapPinState.MOVING.ordinal()] = 4;
        } catch (java.lang.NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = iArr2;
    }
}
