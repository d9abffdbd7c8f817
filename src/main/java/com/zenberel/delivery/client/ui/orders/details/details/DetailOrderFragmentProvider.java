/*
 * Lazy value supplier tied to the fragment. With index 2 it reads the boolean "fullscreenMode"
 * from the fragment's arguments and returns it boxed; every other index returns null.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailOrderFragmentProvider implements Function0 {
    public final int index;
    public final DetailOrderFragment fragment;

    public DetailOrderFragmentProvider(DetailOrderFragment detailOrderFragment, int index) {
        this.index = index;
        this.fragment = detailOrderFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        DetailOrderFragment detailOrderFragment = this.fragment;
        switch (i) {
            case 2:
                DetailOrderFragment.Companion companion3 = DetailOrderFragment.Companion;
                // requireArguments throws if the fragment has no arguments bundle, and getBoolean
                // gives false when the key is absent.
                return Boolean.valueOf(detailOrderFragment.requireArguments().getBoolean("fullscreenMode"));
            default:
                return null;
        }
    }
}
