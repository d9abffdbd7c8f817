/*
 * Builds four static int tables, one each for order status, payment status, order form type and
 * payment method. Each table is indexed by a constant's ordinal and holds a small case number, so
 * a switch can branch on an int. All four are filled once, in the static initializer, when the
 * class loads. Each entry is written inside its own try block that swallows NoSuchFieldError. A
 * constant missing from its enum at run time therefore leaves its slot at zero instead of failing
 * class loading.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.client.model.shared.PaymentMethod;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.local.PaymentStatus;

// Ordinal lookup tables for switches over these enums
public abstract class DetailOrderEnumMappings {
    /**
     * Order.Status table: CANCELED gives 1, COMPLETED 2 and so on up to SUSPENDED_ORDER_PLANNED at
     * 10; any status not listed reads 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * PaymentStatus table: only UNPAID is set, to 1, so every other payment status reads 0 and a
     * switch sees just two outcomes.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * OrderFormType table: ASAP is 1, STANDARD 2 and SAME_DAY 3; other form types read 0.
     */
    public static final int[] $EnumSwitchMapping$2;
    /**
     * PaymentMethod table: CASH is 1, BANK_CARD 2, QIWI 3, PAYMENT_SYSTEM 4 and LEGAL_ENTITY 5;
     * others read 0.
     */
    public static final int[] $EnumSwitchMapping$3;

    static {
        // Sized from values().length so every ordinal is a valid index, and zero-filled by Java so
        // 0 means "no case". Example: if CANCELED had ordinal 3, statusMapping[3] would become 1
        // and a lookup of CANCELED would yield case 1.
        int[] statusMapping = new int[Order.Status.values().length];
        // One try per constant, so a NoSuchFieldError for one constant does not stop the remaining
        // entries from being written.
        try {
            statusMapping[Order.Status.CANCELED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Order.Status.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Order.Status.ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Order.Status.COURIER_IS_ON_HIS_WAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Order.Status.AVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Order.Status.DELAYED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Order.Status.NEW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Order.Status.PLANNED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Order.Status.REACTIVATED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            statusMapping[Order.Status.SUSPENDED_ORDER_PLANNED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = statusMapping;
        int[] paymentStatusMapping = new int[PaymentStatus.values().length];
        try {
            paymentStatusMapping[PaymentStatus.UNPAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = paymentStatusMapping;
        int[] formTypeMapping = new int[OrderFormType.values().length];
        try {
            formTypeMapping[OrderFormType.ASAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            formTypeMapping[OrderFormType.STANDARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            formTypeMapping[OrderFormType.SAME_DAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = formTypeMapping;
        int[] paymentMethodMapping = new int[PaymentMethod.values().length];
        try {
            paymentMethodMapping[PaymentMethod.CASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethodMapping[PaymentMethod.BANK_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethodMapping[PaymentMethod.QIWI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethodMapping[PaymentMethod.PAYMENT_SYSTEM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethodMapping[PaymentMethod.LEGAL_ENTITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = paymentMethodMapping;
    }
}
