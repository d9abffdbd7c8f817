/*
 * Builds a table once, at class initialization, that maps each Order.Status ordinal to a case
 * number from 1 to 10 for switches over order status.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import ru.mibetec.model.order.local.Order;

public abstract class OrderStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum's value count at runtime. A status that is not assigned
        // below stays 0, which matches no case.
        int[] mapping = new int[Order.Status.values().length];
        // Each assignment has its own guard, so a constant missing from the enum at runtime drops
        // only its own entry. For example, CANCELED's ordinal maps to case 1.
        try {
            mapping[Order.Status.CANCELED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.COURIER_IS_ON_HIS_WAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.AVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.DELAYED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.NEW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.PLANNED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.REACTIVATED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.SUSPENDED_ORDER_PLANNED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
