/*
 * Routes taps on the phone prompt screen to its presenter; one class serves several buttons, with
 * the action code set at construction choosing the call.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import android.view.View;

public final class PhonePromptClickListener implements View.OnClickListener {
    public final int action;
    public final PhonePromptFragment fragment;

    public PhonePromptClickListener(PhonePromptFragment phonePromptFragment, int action) {
        this.action = action;
        this.fragment = phonePromptFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PhonePromptFragment fragment = this.fragment;
        // Action 0 goes back; every other value, not just 1, submits.
        switch (i) {
            case 0:
                fragment.createPresenter().onBackPressed();
                return;
            default:
                fragment.createPresenter().submitClick();
                return;
        }
    }
}
