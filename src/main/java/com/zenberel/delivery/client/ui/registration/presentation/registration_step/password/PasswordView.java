/*
 * Operations the password registration step calls on its screen. PasswordViewState implements this
 * same interface, so each call can be queued as a Moxy command and forwarded to the attached
 * views.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

public interface PasswordView extends MvpView {

    void clearInputError();

    void hideKeyboard();

    void setFabButtonState(FabButtonState buttonState);

    void setPasswordInputVisibility(boolean isVisible);

    void setUserInput(String input);

    void showErrorMessage(String description);

    void showInputError(String error);

    void showKeyboard();
}
