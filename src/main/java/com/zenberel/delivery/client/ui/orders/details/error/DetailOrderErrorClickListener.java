/*
 * Routes clicks on the order-detail error screen to the fragment's presenter; one listener class
 * serves several buttons, told apart by the action code given at construction.
 */
package com.zenberel.delivery.client.ui.orders.details.error;

import android.view.View;

public final class DetailOrderErrorClickListener implements View.OnClickListener {
    public final int action;
    public final DetailOrderErrorFragment fragment;

    public DetailOrderErrorClickListener(DetailOrderErrorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        DetailOrderErrorFragment this_$iv = this.fragment;
        // Only 0 means back; every other code, including unexpected ones, falls through to retry.
        switch (action) {
            case 0:
                this_$iv.getPresenter().onBackButtonPressed();
                return;
            default:
                this_$iv.getPresenter().onRetryPressed();
                return;
        }
    }
}
