/*
 * Routes a click on either button to the fragment's presenter. A switching_field of 0 calls
 * onApplyClicked, and any other value calls onResetClicked. The presenter is fetched from the
 * fragment on each click and is not stored.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import android.view.View;

// Shared click handler for the apply and reset buttons; switching_field selects the action.
public final class ApplyResetClickListener implements View.OnClickListener {
    public final int switching_field;
    public final OverrideValueFragment fragment;

    public ApplyResetClickListener(OverrideValueFragment overrideValueFragment, int switchingField) {
        this.switching_field = switchingField;
        this.fragment = overrideValueFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 picks apply, so 1, -1 or any other number resets.
        switch (this.switching_field) {
            case 0:
                fragment.getPresenter().onApplyClicked();
                return;
            default:
                fragment.getPresenter().onResetClicked();
                return;
        }
    }
}
