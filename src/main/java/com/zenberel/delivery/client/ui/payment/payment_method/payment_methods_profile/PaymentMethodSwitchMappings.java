/*
 * Builds two lookup tables that turn enum ordinals into small case numbers for switch statements:
 * one for PaymentMethod and one for BankCardType. Constants not listed keep 0 and so reach a
 * switch's default branch. Each assignment has its own try, so a constant missing at run time
 * leaves only its own entry at 0.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import ru.mibetec.client.model.shared.PaymentMethod;
import ru.mibetec.model.bank_card.local.BankCardType;

public abstract class PaymentMethodSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized by values(), so every ordinal is a valid index. PAYMENT_SYSTEM maps to 1, CASH to
        // 2 and LEGAL_ENTITY to 3.
        int[] nArray = new int[PaymentMethod.values().length];
        try {
            nArray[PaymentMethod.PAYMENT_SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[PaymentMethod.CASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            nArray[PaymentMethod.LEGAL_ENTITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = nArray;
        // Card types map as VISA_ELECTRON 1, VISA 2, MASTERCARD 3 and MAESTRO 4.
        int[] cardTypeArray = new int[BankCardType.values().length];
        try {
            cardTypeArray[BankCardType.VISA_ELECTRON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cardTypeArray[BankCardType.VISA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cardTypeArray[BankCardType.MASTERCARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cardTypeArray[BankCardType.MAESTRO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = cardTypeArray;
    }
}
