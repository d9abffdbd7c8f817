/*
 * Builds three arrays once, when the class loads, that turn an enum constant's ordinal into a
 * fixed case number from 1 upward. An int switch can then key on these numbers rather than on
 * ordinals. A slot that is never filled keeps the default 0.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import ru.mibetec.base.ui.bottom_panel.BottomPanel;
import ru.mibetec.model.vehicle_type.local.VehicleTag;

/** Ordinal lookup tables for switches over BottomPanel.Position, VehicleTag and BottomPanelPosition. */
public abstract class DetailOrderMapFlowSwitchMaps {
    /**
     * Indexed by BottomPanel.Position ordinal: EXPANDED gives 1, MIDDLE 2 and COLLAPSED 3.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by VehicleTag ordinal, numbered from CAR at 1 to TRUCK at 8 in the order filled
     * below. Any tag not listed reads 0.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Indexed by BottomPanelPosition ordinal, with the same 1 to 3 numbering as the first table.
     */
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Sizing by values().length keeps every ordinal of the loaded enum within bounds. For
        // example, if EXPANDED has ordinal 0, panelPositions[0] becomes 1.
        int[] panelPositions = new int[BottomPanel.Position.values().length];
        // If a constant is absent from the enum at run time, the access throws NoSuchFieldError.
        // The empty catch skips that entry, so its number is simply not recorded and the remaining
        // entries are still filled.
        try {
            panelPositions[BottomPanel.Position.EXPANDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            panelPositions[BottomPanel.Position.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            panelPositions[BottomPanel.Position.COLLAPSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = panelPositions;
        // If MINIVAN had ordinal 5, vehicleTags[5] would hold 6. The stored numbers follow this
        // listing order, not the enum's declaration order.
        int[] vehicleTags = new int[VehicleTag.values().length];
        try {
            vehicleTags[VehicleTag.CAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTags[VehicleTag.MOTORBIKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTags[VehicleTag.BICYCLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTags[VehicleTag.VAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTags[VehicleTag.PORTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTags[VehicleTag.MINIVAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTags[VehicleTag.PICKUP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            vehicleTags[VehicleTag.TRUCK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = vehicleTags;
        // Filled the same way as the BottomPanel.Position table, but for the separate
        // BottomPanelPosition enum.
        int[] bottomPanelPositions = new int[BottomPanelPosition.values().length];
        try {
            bottomPanelPositions[BottomPanelPosition.EXPANDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bottomPanelPositions[BottomPanelPosition.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bottomPanelPositions[BottomPanelPosition.COLLAPSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = bottomPanelPositions;
    }
}
