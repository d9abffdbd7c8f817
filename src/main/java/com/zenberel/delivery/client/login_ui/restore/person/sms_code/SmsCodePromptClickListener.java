/*
 * Routes taps on the SMS code prompt screen to its presenter, with one class serving the back,
 * resend and submit buttons through an action code fixed at construction.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import android.view.View;

public final class SmsCodePromptClickListener implements View.OnClickListener {
    public final int action;
    public final SmsCodePromptFragment fragment;

    public SmsCodePromptClickListener(SmsCodePromptFragment smsCodePromptFragment, int action) {
        this.action = action;
        this.fragment = smsCodePromptFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SmsCodePromptFragment fragment = this.fragment;
        // 0 goes back, 1 asks for the code again, and any other value submits.
        switch (i) {
            case 0:
                fragment.createPresenter().onBackPressed();
                return;
            case 1:
                fragment.createPresenter().resendClick();
                return;
            default:
                fragment.createPresenter().submitClick();
                return;
        }
    }
}
