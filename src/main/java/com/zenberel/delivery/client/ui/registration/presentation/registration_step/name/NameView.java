/*
 * Contract for the name registration screen. It receives title, description and input text, shows
 * or clears input errors and error messages, shows or hides the keyboard, sets the floating action
 * button state and preloads an image by URL.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

public interface NameView extends MvpView {

    void showTitle(CharSequence text);

    void showDescription(CharSequence text);

    void hideKeyboard();

    void showInputError(String text);

    void showKeyboard();

    void setUserInput(String text);

    void clearInputError();

    void preloadSuccessfulRegistrationImage(String url);

    void setFabButtonState(FabButtonState state);

    void showErrorMessage(String text);
}
