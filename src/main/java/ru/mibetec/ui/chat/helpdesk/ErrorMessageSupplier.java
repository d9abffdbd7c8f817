/*
 * Supplies fixed log or error text on demand: invoke() returns one of five string literals, chosen
 * by the variant set at construction.
 */
package ru.mibetec.ui.chat.helpdesk;

import kotlin.jvm.functions.Function0;

public final class ErrorMessageSupplier implements Function0 {

    // Selects which value invoke() returns.
    public final int variant;

    public ErrorMessageSupplier(final int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only 14, 19, 20 and 21 have their own text; every other variant, for example 0 or 15,
        // gets the default message.
        switch (variant) {
            case 14:
                return "Invalidating push token..";
            case 19:
                return "Checking if app icon needs change";
            case 20:
                return "Creating new form for new order";
            case 21:
                return "Failed to invalidate firebase push token";
            default:
                return "Failed to query huawei push token";
        }
    }

}
