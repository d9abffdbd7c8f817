/*
 * Declares what the login screen can be told to display as a Moxy MvpView: text and hint setters,
 * show and hide pairs for email and password errors, loading and submit toggles, and one-off
 * messages.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.MvpView;

public interface LoginStoreView extends MvpView {
    void setPasswordVisibility(boolean visible);

    void setPasswordHint(String text);

    void setForgotPasswordText(String text);

    void setEmailHint(String text);

    void showEmailError(String text);

    void showLoading();

    void hideLoading();

    void setSubmitActive();

    void setSubmitInactive();

    void hidePasswordError();

    void showErrorMessage(String text);

    void showSuccessMessage(String text);

    void showPasswordError(String text);

    void hideEmailError();

    void setEmailText(String email);
}
