/*
 * Wraps a SmsCodePromptPresenter and an integer tag as a Kotlin Function0, so one class serves
 * four no-argument callbacks. invoke calls the static presenter method that the tag names and
 * hands that method's result back to the Kotlin caller.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import kotlin.jvm.functions.Function0;

// Calls the SmsCodePromptPresenter method selected by type.
public final class PresenterFunction0 implements Function0 {
    public final int type;
    public final SmsCodePromptPresenter presenter;

    public PresenterFunction0(SmsCodePromptPresenter smsCodePromptPresenter, int i) {
        this.type = i;
        this.presenter = smsCodePromptPresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return SmsCodePromptPresenter.showRequestCodeLoading(this.presenter);
            case 1:
                return SmsCodePromptPresenter.hideRequestCodeLoading(this.presenter);
            case 2:
                return SmsCodePromptPresenter.markVerifyCodeBusy(this.presenter);
            // Tag 3 and any tag outside 0 to 2 call showVerifyCodeLoading.
            default:
                return SmsCodePromptPresenter.showVerifyCodeLoading(this.presenter);
        }
    }
}
