/*
 * Lookup tables that turn enum constants into small case numbers for switch statements over page
 * type, holiday, order status and tip payment status. Each array is indexed by a constant's
 * ordinal and filled once in the static initializer. Because the numbers are assigned by name,
 * they stay the same even if an enum's declaration order changes.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import ru.mibetec.client.model.shared.tips.TipPaymentStatus;
import ru.mibetec.client.ui.orders_list.page.OrderPageType;
import ru.mibetec.model.holiday.Holiday;
import ru.mibetec.model.order.local.Order;

public abstract class OrdersPageEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // Slots for constants that are not listed keep the default 0, a value no listed constant
        // receives; here ACTIVE maps to 1 and COMPLETED to 2.
        int[] pageTypes = new int[OrderPageType.values().length];
        // Each assignment has its own try so that a constant missing from the enum at run time
        // raises NoSuchFieldError for that entry only, and the rest of the table is still filled.
        try {
            pageTypes[OrderPageType.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[OrderPageType.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = pageTypes;
        int[] holidays = new int[Holiday.values().length];
        try {
            holidays[Holiday.NEW_YEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = holidays;
        // Order status ordinals map to 1 through 11 in the order written, for example CANCELED
        // gives 2 and DELETED gives 11.
        int[] statuses = new int[Order.Status.values().length];
        try {
            statuses[Order.Status.REACTIVATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Order.Status.CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Order.Status.NEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Order.Status.AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Order.Status.ACTIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Order.Status.COURIER_IS_ON_HIS_WAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Order.Status.COMPLETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Order.Status.DELAYED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Order.Status.PLANNED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Order.Status.SUSPENDED_ORDER_PLANNED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Order.Status.DELETED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = statuses;
        // PAID maps to 1 and PENDING to 2; any other tip payment status reads as 0.
        int[] tipStatuses = new int[TipPaymentStatus.values().length];
        try {
            tipStatuses[TipPaymentStatus.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tipStatuses[TipPaymentStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = tipStatuses;
    }
}
