/*
 * Routes clicks in the courier-instructions screen to the fragment's presenter. One listener class
 * serves several views, and the action code fixed at construction selects which one. The checkbox
 * actions pass the checkbox's current checked state, which Android has already updated by the time
 * onClick runs.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import android.view.View;

public final class CourierInstructionsClickListener implements View.OnClickListener {
    public final int action;
    public final CourierInstructionsFragment fragment;

    public CourierInstructionsClickListener(CourierInstructionsFragment courierInstructionsFragment, int action) {
        this.action = action;
        this.fragment = courierInstructionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any code other than 0, 1 or 2 falls to confirm, so an unexpected code confirms rather
        // than failing.
        switch (this.action) {
            case 0:
                this.fragment.getPresenter().buyoutClick(this.fragment.getBinding().buyoutCheckBox.isChecked());
                return;
            case 1:
                this.fragment.getPresenter().takingClick(this.fragment.getBinding().takingCheckBox.isChecked());
                return;
            case 2:
                this.fragment.getPresenter().onClickOutside();
                return;
            default:
                this.fragment.getPresenter().confirmClick();
                return;
        }
    }
}
