/*
 * Builds two lookups for branching on plain ints: one for SyveVia.Availability, one for
 * OrderFormType. Each array is as long as its enum, and any ordinal not set reads 0.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.model.tariff_details.local.SyveVia;

// Maps SyveVia.Availability and OrderFormType ordinals to switch case indices.
public abstract class TariffAvailabilitySwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Only STUB is set, so every other availability reads 0 and falls to the default branch of
        // a switch.
        int[] availabilityMapping = new int[SyveVia.Availability.values().length];
        try {
            availabilityMapping[SyveVia.Availability.STUB.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = availabilityMapping;
        // Form types map as ASAP 1, STANDARD 2 and SAME_DAY 3; a NoSuchFieldError from a missing
        // constant is swallowed and leaves its slot at 0.
        int[] formTypeMapping = new int[OrderFormType.values().length];
        try {
            formTypeMapping[OrderFormType.ASAP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formTypeMapping[OrderFormType.STANDARD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formTypeMapping[OrderFormType.SAME_DAY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$1 = formTypeMapping;
    }
}
