/*
 * Click listener for the map screen whose kind picks the presenter action: 0 goes back, 1 closes
 * the popup and any other value asks for the courier route.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map;

import android.view.View;

public final class DetailRecipientPointMapFlowClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailRecipientPointMapFlowFragment fragment;

    public DetailRecipientPointMapFlowClickListener(DetailRecipientPointMapFlowFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
        case 0:
            // The presenter is reached through the fragment's createPresenter on every click and
            // is never kept in a field here.
            this.fragment.createPresenter().onBackPressed();
            return;
        case 1:
            this.fragment.createPresenter().onPopupClosePressed();
            return;
        default:
            this.fragment.createPresenter().onRouteCourierPressed();
            return;
        }
    }
}
