/*
 * Moxy view contract for the phone-confirmation screen, covering body text, button state, the
 * resend label, errors, user input, the keyboard and the code length. Each method has a matching
 * command class that PhoneConfirmationViewState builds and queues.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

public interface PhoneConfirmationView extends MvpView {
  void setBodyText(String text);

  void setFabButtonState(FabButtonState buttonState);

  void setSendAgainText(int color, String text);

  void showInputError(String errorText);

  void showErrorMessage(String text);

  void setUserInput(String text);

  void showKeyboard();
  void clearInputError();
  void hideKeyboard();
  void setRequiredCodeLength(int length);
}
