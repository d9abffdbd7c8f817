/*
 * Supplies a fixed value chosen by the int code given at construction. Depending on the code, the
 * value is a message or label string, kotlin.Unit (codes 6, 9 and 20), or a newly built Paint
 * (code 23).
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

public final class AddressSelectionConstantSupplier implements kotlin.jvm.functions.Function0 {
    // Selects which value invoke() supplies.
    public final  int kind;
    public  AddressSelectionConstantSupplier(int kind) {
        this.kind = kind;
    }
    @Override
    public final java.lang.Object invoke() {
        int i = this.kind;
        // Codes are tested in layers: 15 first, then 16 and 17, then 6, 9 and 14, then 20 and 23.
        // Anything else, for example 0 or 99, falls through both switches to "API base url".
        if (i != 15) {
            if (i == 16) {
                return "Failed to update profile";
            }
            if (i == 17) {
                return "Failed to logout";
            }
            switch (i) {
                case 6: {
                    com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment.Companion companion = com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment.Companion;
                    return kotlin.Unit.INSTANCE;
                }
                case 9:
                    return kotlin.Unit.INSTANCE;
                case 14:
                    return "Requesting card binding";
                default:
                    switch (i) {
                        case 20:
                            return kotlin.Unit.INSTANCE;
                        case 23: {
                            // A new Paint is created on every call for code 23, so separate
                            // callers never share one instance.
                            android.graphics.Paint paint = new android.graphics.Paint();
                            // Paint colours are packed ARGB ints; -1 has all 32 bits set, which
                            // gives opaque white.
                            paint.setColor(-1);
                            return paint;
                        }
                        default: {
                            com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment.Companion companion = com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment.Companion;
                            return "API base url";
                        }
                    }
            }
        } else {
            return "Failed to update regions";
        }
    }
}
