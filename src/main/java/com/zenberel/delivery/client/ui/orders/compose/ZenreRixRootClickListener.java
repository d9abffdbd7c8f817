/*
 * Serves as the click handler for five ZenreRixRootFragment controls. The index fixed at
 * construction picks the action: going back, or forwarding reset, price, price description or
 * submit clicks to the fragment's presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import android.view.View;

public final class ZenreRixRootClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ZenreRixRootFragment fragment;

    public ZenreRixRootClickListener(ZenreRixRootFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch(this.caseIndex) {
            case 0: {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                this.fragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                this.fragment.getPresenter().onResetButtonClicked();
                return;
            }
            case 2: {
                this.fragment.getPresenter().onPriceClicked();
                return;
            }
            case 3: {
                this.fragment.getPresenter().onPriceDescriptionClicked();
                return;
            }
            // Index 4, and any other value not listed above, submits the order.
            default: {
                this.fragment.getPresenter().onSubmitOrderClicked();
                return;
            }
        }
    }
}
