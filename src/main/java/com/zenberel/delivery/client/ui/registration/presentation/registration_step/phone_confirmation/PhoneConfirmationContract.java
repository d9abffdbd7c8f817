/*
 * Declares a callback for when the code is verified, getters and setters for the last code-request
 * time and the stored code, and the phone number delivered as an RxJava Single.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import io.reactivex.Single;

public interface PhoneConfirmationContract {
  void onCodeVerified();

  long getLastVerificationCodeRequestTime();
  String getVerificationCode();
  void setLastVerificationCodeRequestTime(long value);
  void setVerificationCode(String value);
  Single<String> getPhone();
}
