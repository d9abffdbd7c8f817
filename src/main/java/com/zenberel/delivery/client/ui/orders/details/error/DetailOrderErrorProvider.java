/*
 * Lazily supplies one of two values to the error fragment, chosen by the mode code: mode 0 gives
 * the presenter from the fragment's injected provider, and any other mode gives the
 * DetailOrderError the fragment was opened with.
 */
package com.zenberel.delivery.client.ui.orders.details.error;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class DetailOrderErrorProvider implements Function0 {
    public final int mode;
    public final DetailOrderErrorFragment fragment;

    public DetailOrderErrorProvider(DetailOrderErrorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        DetailOrderErrorFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                return (DetailOrderErrorPresenter) fragment.getPresenterProvider().get();
            default:
                // Find the error whose ordinal was passed in the fragment arguments
                Iterator iterator = DetailOrderError.getEntries().iterator();
                while (iterator.hasNext()) {
                    DetailOrderError error = (DetailOrderError) iterator.next();
                    // A stored 1 matches the entry whose ordinal is 1; requireArguments throws
                    // when the fragment has no arguments bundle.
                    if (error.ordinal() == fragment.requireArguments().getInt("error")) {
                        return error;
                    }
                }
                // An out-of-range ordinal gives null.
                return null;
        }
    }
}
