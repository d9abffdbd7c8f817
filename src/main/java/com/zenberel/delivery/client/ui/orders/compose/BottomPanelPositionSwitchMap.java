/*
 * Builds a lookup from BottomPanel.Position ordinals to case numbers: EXPANDED 1, MIDDLE 2,
 * COLLAPSED 3, so code can branch on a plain int.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;

// Maps BottomPanel.Position ordinals to switch case indices.
public abstract class BottomPanelPositionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Any position not set below reads 0, and a missing constant's NoSuchFieldError is
        // swallowed so loading still succeeds.
        int[] mapping = new int[BottomPanel.Position.values().length];
        try {
            mapping[BottomPanel.Position.EXPANDED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BottomPanel.Position.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BottomPanel.Position.COLLAPSED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
