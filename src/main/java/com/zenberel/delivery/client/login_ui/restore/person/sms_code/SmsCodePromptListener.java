/*
 * Callbacks the SMS code prompt uses to verify a code, report success or failure, and go back.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import io.reactivex.Completable;

public interface SmsCodePromptListener {
    void onCodeVerified();
    void onSmsCodePromptBackPress();
    boolean codeVerifyFailed(Throwable th);
    Completable verifyCode(String code);
}
