/*
 * Builds lookup tables that turn enum ordinals into small 1-based case numbers, one table each for
 * AddressSelectionMode, AddressSelectionType and AddressSelectionPresenter.UiMode. Switch
 * statements over those enums can then index an array by ordinal(). The tables are filled once, in
 * the static initializer, when the class is first initialised.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public abstract class AddressSelectionEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // The array is sized from values().length, so every ordinal of the enum is a valid index;
        // any constant not listed below keeps the default 0.
        int[] iArr = new int[ru.mibetec.model.compose_order.local.AddressSelectionMode.values().length];
        // Each assignment sits in its own try block. If a constant is missing at run time,
        // NoSuchFieldError is raised for that entry only, which stays 0 while the rest of the
        // table and the class still initialise.
        try {
            iArr[ru.mibetec.model.compose_order.local.AddressSelectionMode.MAP.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError e) {}
        try {
            iArr[ru.mibetec.model.compose_order.local.AddressSelectionMode.TEXT_SEARCH.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[ru.mibetec.model.compose_order.AddressSelectionType.values().length];
        try {
            iArr2[ru.mibetec.model.compose_order.AddressSelectionType.RECENT_ADDRESS.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError e) {}
        try {
            iArr2[ru.mibetec.model.compose_order.AddressSelectionType.ADDRESS_BOOK.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = iArr2;
        int[] iArr3 = new int[com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.UiMode.values().length];
        try {
            iArr3[com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.UiMode.MAP.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError e) {}
        try {
            iArr3[com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.UiMode.TEXT_SEARCH.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError e) {}
        try {
            iArr3[com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter.UiMode.DETAILS_INPUT.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = iArr3;
    }
}
