/*
 * Builds a table that turns each Order.Status ordinal into a fixed case number from 1 to 11, so a
 * switch over a status can branch on plain integers. Each entry is written in its own try block,
 * so a constant that does not exist in Order.Status at run time throws NoSuchFieldError, is
 * skipped, and the remaining entries still fill in.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import ru.mibetec.model.order.local.Order;

public abstract class OrderStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized to the run-time number of statuses, and any ordinal not written below
        // keeps the default 0. For example, a status not listed here maps to 0 and lands in a
        // switch's default branch.
        int[] mapping = new int[Order.Status.values().length];
        try {
            mapping[Order.Status.REACTIVATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.NEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.ACTIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.COURIER_IS_ON_HIS_WAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.COMPLETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.DELAYED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.PLANNED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.SUSPENDED_ORDER_PLANNED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Order.Status.DELETED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
