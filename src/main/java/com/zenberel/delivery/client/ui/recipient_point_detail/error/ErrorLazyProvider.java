/*
 * Supplies, on demand, one of two values to the error fragment, chosen by the index given at
 * construction.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class ErrorLazyProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Index 0 returns the presenter from the fragment's provider; any other index resolves the
        // error enum entry from the arguments.
        switch(this.index) {
            case 0:
                return (DetailRecipientPointErrorPresenter) this.fragment.getPresenterProvider().get();
            default:
                Iterator iterator = DetailRecipientPointError.getEntries().iterator();

                // The error is passed in the arguments as its ordinal
                while (iterator.hasNext()) {
                    DetailRecipientPointError error = (DetailRecipientPointError) iterator.next();
                    // The arguments are read again on each pass; a missing "error" key reads as 0
                    // and so matches the first entry.
                    if (error.ordinal() == this.fragment.requireArguments().getInt("error")) {
                        return error;
                    }
                }
                // Reached when the stored number matches no ordinal, for example 5 when only three
                // entries exist, so callers must handle null.
                return null;
        }
    }

    public final int index;
    public final DetailRecipientPointErrorFragment fragment;

    public ErrorLazyProvider(DetailRecipientPointErrorFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
