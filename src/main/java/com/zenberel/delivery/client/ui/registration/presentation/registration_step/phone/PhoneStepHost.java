/*
 * Defines what a phone registration step asks of its host: load and store the phone, read the
 * verified number, and report verification events.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface PhoneStepHost {
    Single<String> getPhone();
    Completable setPhone(String phone);
    String getVerifiedPhone();
    void onVerificationCodeSent();
    void onCodeVerified();
}
