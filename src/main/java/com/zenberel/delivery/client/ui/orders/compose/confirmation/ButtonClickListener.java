/*
 * Routes a click to the fragment's presenter. The integer id fixed at construction picks which
 * presenter call is made, so one listener class serves more than one button.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import android.view.View;

import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;

public final class ButtonClickListener implements View.OnClickListener {

    public final int id;
    public final ZenreRixConfirmationFragment fragment;

    public ButtonClickListener(ZenreRixConfirmationFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    ZenreRixConfirmationFragment.Companion companion = ZenreRixConfirmationFragment.Companion;
                    this.fragment.getPresenter().onBackButtonPressed();
                    return;
                }
            // Every id other than 0 lands here. For example, an id of 5 calls onSubmitOrderClicked
            // rather than doing nothing.
            default:
                {
                    ZenreRixConfirmationFragment.Companion companion = ZenreRixConfirmationFragment.Companion;
                    this.fragment.getPresenter().onSubmitOrderClicked();
                    return;
                }
        }
    }
}
