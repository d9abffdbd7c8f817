/*
 * Wraps a SmsCodePromptPresenter and an integer tag as an RxJava Action, so one class serves three
 * different no-argument callbacks. The tag is fixed at construction, and run uses it to pick which
 * static presenter method to call.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import io.reactivex.functions.Action;

// Runs the SmsCodePromptPresenter method selected by type.
public final class PresenterAction implements Action {
    public final int type;
    public final SmsCodePromptPresenter presenter;

    public PresenterAction(SmsCodePromptPresenter smsCodePromptPresenter, int i) {
        this.type = i;
        this.presenter = smsCodePromptPresenter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SmsCodePromptPresenter.startResendTimerCallback(this.presenter);
                return;
            case 1:
                SmsCodePromptPresenter.notifyCodeVerified(this.presenter);
                return;
            // Tag 2 and any tag other than 0 or 1 end here.
            default:
                SmsCodePromptPresenter.clearRequestCodeBusy(this.presenter);
                return;
        }
    }
}
