/*
 * Builds a lookup table that turns a MarkerViewItem.Type ordinal into a small case number from 1
 * to 5, so code can branch on marker types by ordinal without relying on the order in which the
 * enum declares them.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem;

public abstract class MarkerTypeSwitchMap {
    // Maps each marker type ordinal to its switch case index
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's current constant count, so any constant without an entry below keeps
        // the default value 0.
        int[] mapping = new int[MarkerViewItem.Type.values().length];
        try {
            // Each assignment has its own try so that a constant missing at runtime throws
            // NoSuchFieldError for that entry only; the rest of the table is still filled, e.g.
            // whatever ordinal COURIER has, that slot becomes 1.
            mapping[MarkerViewItem.Type.COURIER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MarkerViewItem.Type.ORDER_ADDRESS_STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MarkerViewItem.Type.ORDER_ADDRESS_VISITED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MarkerViewItem.Type.SIDE_ADDRESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
