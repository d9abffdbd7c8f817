/*
 * Supplies one of three lazily computed values from a legend fragment. The index given at
 * construction picks the value, so one Function0 class can back several lazy properties.
 */
package com.zenberel.delivery.client.ui.orders.details.legend;

import kotlin.jvm.functions.Function0;

public final class DetailOrderLegendLazyProvider implements Function0 {
    public final DetailOrderLegendFragment fragment;
    public final int i;

    public DetailOrderLegendLazyProvider(DetailOrderLegendFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 yields a presenter from the fragment's provider. Index 1 yields the long stored
        // under "orderId" in the fragment arguments, and any other index the long under
        // "firstPointId". requireArguments throws if the fragment was given no arguments.
        switch (this.i) {
            case 0:
                DetailOrderLegendFragment.Companion companion = DetailOrderLegendFragment.Companion;
                return this.fragment.getPresenterProvider().get();
            case 1:
                DetailOrderLegendFragment.Companion companion2 = DetailOrderLegendFragment.Companion;
                return this.fragment.requireArguments().getLong("orderId");
            default:
                DetailOrderLegendFragment.Companion companion3 = DetailOrderLegendFragment.Companion;
                return this.fragment.requireArguments().getLong("firstPointId");
        }
    }
}
