/*
 * Wraps one of five single-argument presenter callbacks as a Kotlin Function1, so one class can
 * act as the handler for password state, code request and verify errors, resend timer ticks, and
 * the Disposable of a code request.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import com.zenberel.delivery.client.model.otp.OneTimePasswordValue;

public final class SmsCodePromptPresenterFunction implements Function1 {
    public final int action;
    public final SmsCodePromptPresenter presenter;

    public SmsCodePromptPresenterFunction(SmsCodePromptPresenter smsCodePromptPresenter, int i) {
        this.action = i;
        this.presenter = smsCodePromptPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        SmsCodePromptPresenter smsCodePromptPresenter = this.presenter;
        // The argument is cast to the type the chosen action expects, so a mismatched object, such
        // as a Long for action 1, fails with ClassCastException. Action 4 and any unlisted value
        // go to markRequestCodeBusy.
        switch (i) {
            case 0:
                return SmsCodePromptPresenter.handleOneTimePasswordState(smsCodePromptPresenter, (OneTimePasswordValue) obj);
            case 1:
                return SmsCodePromptPresenter.handleRequestCodeError(smsCodePromptPresenter, (Throwable) obj);
            case 2:
                return SmsCodePromptPresenter.onResendTimerTick(smsCodePromptPresenter, (Long) obj);
            case 3:
                return SmsCodePromptPresenter.handleVerifyCodeError(smsCodePromptPresenter, (Throwable) obj);
            default:
                return SmsCodePromptPresenter.markRequestCodeBusy(smsCodePromptPresenter, (Disposable) obj);
        }
    }
}
