/*
 * Computes one of two lazily needed values for the map fragment, selected by the index given at
 * construction.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import kotlin.jvm.functions.Function0;

import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;

import ru.mibetec.base.utils.BaseExtensionsKt;

public final class DetailOrderMapFlowLazyProvider implements Function0 {
    public final DetailOrderMapFlowFragment fragment;
    public final int i;

    public DetailOrderMapFlowLazyProvider(DetailOrderMapFlowFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Index 0 returns the presenter from the fragment's provider. Any other index returns the
        // result of dpToPxFromFragment for this fragment and 32, boxed as an Object. Callers must
        // cast the result to the type expected for their index.
        switch (this.i) {
            case 0:
                DetailOrderMapFlowFragment.Companion companion = DetailOrderMapFlowFragment.Companion;
                return this.fragment.getPresenterProvider().get();
            default:
                DetailOrderMapFlowFragment.Companion companion2 = DetailOrderMapFlowFragment.Companion;
                return BaseExtensionsKt.dpToPxFromFragment(this.fragment, 32);
        }
    }
}
