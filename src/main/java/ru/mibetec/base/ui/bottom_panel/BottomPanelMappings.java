/*
 * Builds ordinal-indexed switch tables: EXPANDED, MIDDLE and COLLAPSED map to 1, 2 and 3, and
 * DRAGGING maps to 1. All other slots stay 0.
 */
package ru.mibetec.base.ui.bottom_panel;

public abstract class BottomPanelMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] positions = new int[BottomPanel.Position.values().length];
        // NoSuchFieldError is swallowed so that a constant absent at runtime leaves its slot 0
        // instead of failing class load.
        try {
            positions[BottomPanel.Position.EXPANDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[BottomPanel.Position.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positions[BottomPanel.Position.COLLAPSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = positions;
        int[] states = new int[BottomPanel.State.values().length];
        try {
            states[BottomPanel.State.DRAGGING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = states;
    }
}
