/*
 * Acts as a Kotlin no-argument function whose result depends only on the int fixed at
 * construction.
 */
package ru.mibetec.client.ui.notification_center.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Lazily supplies one of several values, chosen by the index given at construction. */
public final class DetailsValueSupplier implements Function0 {
    public final int value;

    public DetailsValueSupplier(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object failedToOpenUrlMessage;
        // Index 7 yields Unit.INSTANCE, 18 yields a fixed message string, and any other index
        // returns null; nothing is cached, so each invoke makes the choice again.
        switch (this.value) {
            case 7:
                failedToOpenUrlMessage = Unit.INSTANCE;
                break;
            case 18: {
                failedToOpenUrlMessage = "we can't create empty ComplexGeometry";
                break;
            }
            default:
                return null;
        }
        return failedToOpenUrlMessage;
    }
}
