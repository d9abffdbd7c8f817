/*
 * Builds two lookup tables, indexed by enum ordinal, that turn a PaymentType or BankCardType
 * constant into a small branch number starting at 1. The static initializer fills both tables
 * once, and after that they are only read.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.bank_card.local.BankCardType;

/**
 * Ordinal-to-branch tables used by switches over {@link PaymentType} and {@link BankCardType}.
 */
public abstract class ZenreRixPaymentEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sizing from values() makes every ordinal a valid index. Any slot not assigned below
        // keeps the int default of 0.
        int[] paymentTypeMapping = new int[PaymentType.values().length];
        try {
            // Each assignment sits in its own try. A constant missing from the enum at run time
            // raises NoSuchFieldError, which is swallowed: that entry stays 0 while the later ones
            // still get their numbers.
            paymentTypeMapping[PaymentType.CASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentTypeMapping[PaymentType.LEGAL_ENTITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paymentTypeMapping[PaymentType.BANK_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paymentTypeMapping[PaymentType.QIWI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            paymentTypeMapping[PaymentType.PAYMENT_SYSTEM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = paymentTypeMapping;
        // Card types use the same scheme. VISA_ELECTRON gets 1 and so on up to MAESTRO at 4, and
        // any other card type stays 0.
        int[] bankCardTypeMapping = new int[BankCardType.values().length];
        try {
            bankCardTypeMapping[BankCardType.VISA_ELECTRON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bankCardTypeMapping[BankCardType.VISA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bankCardTypeMapping[BankCardType.MASTERCARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bankCardTypeMapping[BankCardType.MAESTRO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = bankCardTypeMapping;
    }
}
