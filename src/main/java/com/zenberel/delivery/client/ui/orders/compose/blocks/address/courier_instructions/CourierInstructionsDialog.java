/*
 * Dialog that hosts the courier-instructions fragment and lets its presenter intercept the back
 * button before the normal handling.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;

public final class CourierInstructionsDialog extends AppCompatDialog {
    public final CourierInstructionsFragment fragment;

    public CourierInstructionsDialog(CourierInstructionsFragment courierInstructionsFragment, Context context) {
        super(context, 2132017489);
        this.fragment = courierInstructionsFragment;
    }

    @Override
    public final void onBackPressed() {
        // A true result from backClick means the presenter handled the press and the dialog stays
        // as it is; false lets the default back handling run.
        if (!this.fragment.getPresenter().backClick()) {
            super.onBackPressed();
        }
    }
}
