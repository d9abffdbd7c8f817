/*
 * Builds a lookup from OrderInfoMapFragment.FabState ordinals to case numbers, COURIER to 1 and
 * ROUTE to 2, so code can branch on a plain int.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment;

// Maps FabState ordinals to switch case indices.
public abstract class FabStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinals not set below stay 0, and a missing constant's NoSuchFieldError is swallowed so
        // loading still succeeds.
        int[] mapping = new int[OrderInfoMapFragment.FabState.values().length];
        try {
            mapping[OrderInfoMapFragment.FabState.COURIER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[OrderInfoMapFragment.FabState.ROUTE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
