/*
 * Turns clicks on the order map screen into presenter actions. The index given at construction
 * decides which of five actions a listener instance triggers, so one class serves several buttons.
 * Each click fetches the presenter again through the fragment's createPresenter before calling the
 * action.
 */
package com.zenberel.delivery.client.ui.orders.details.map;

import android.view.View;

import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;

public final class DetailOrderMapFlowClickListener implements View.OnClickListener {
    public final DetailOrderMapFlowFragment fragment;
    public final int i;

    /**
     * The index is fixed for the listener's life, so the action a button triggers is settled when
     * its listener is built.
     */
    public DetailOrderMapFlowClickListener(DetailOrderMapFlowFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 calls onBackPressed, 1 onMessagesPressed, 2 onUpdateTimePressed and 3
        // onPopupClosePressed. Any other value, including negatives or 7, falls to default and
        // calls onRouteCourierPressed.
        switch (this.i) {
            case 0:
                DetailOrderMapFlowFragment.Companion companion = DetailOrderMapFlowFragment.Companion;
                this.fragment.createPresenter().onBackPressed();
                return;
            case 1:
                DetailOrderMapFlowFragment.Companion companion2 = DetailOrderMapFlowFragment.Companion;
                this.fragment.createPresenter().onMessagesPressed();
                return;
            case 2:
                DetailOrderMapFlowFragment.Companion companion3 = DetailOrderMapFlowFragment.Companion;
                this.fragment.createPresenter().onUpdateTimePressed();
                return;
            case 3:
                DetailOrderMapFlowFragment.Companion companion4 = DetailOrderMapFlowFragment.Companion;
                this.fragment.createPresenter().onPopupClosePressed();
                return;
            default:
                DetailOrderMapFlowFragment.Companion companion5 = DetailOrderMapFlowFragment.Companion;
                this.fragment.createPresenter().onRouteCourierPressed();
                return;
        }
    }
}
