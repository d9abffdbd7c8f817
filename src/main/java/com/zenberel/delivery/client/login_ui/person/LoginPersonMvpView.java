/*
 * Lists the display operations a presenter can call on the login screen. LoginPersonViewState
 * implements it to record each call as a command and pass it on to attached views.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.MvpView;

public interface LoginPersonMvpView extends MvpView {

  void setPasswordVisibility(boolean passwordVisible);

  void setPasswordHint(String text);

  void showPhoneError(String text);

  void hidePhoneError();

  void setForgotPasswordText(String text);

  void showLoading();

  void setPhoneText(String phone);

  void setPhoneHint(String text);

  void hideLoading();

  void setSubmitActive();

  void setSubmitInactive();

  void hidePasswordError();

  void showErrorMessage(String text);

  void showSuccessMessage(String text);

  void showPasswordError(String text);
}
