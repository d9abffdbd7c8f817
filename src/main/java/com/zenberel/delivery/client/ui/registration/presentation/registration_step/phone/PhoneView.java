/*
 * Moxy view contract for the phone registration step. PhoneViewState implements it, and each
 * method has a matching command class that records the call so it can be replayed to a view that
 * attaches later.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

public interface PhoneView extends MvpView {

    void openPdf(String url);

    void openExternalUrl(String externalUrl);

    void showPdfViewers(String message, String okButtonText, String cancelButtonText);

    void setTitle(String text);

    void hideKeyboard();

    /**
     * showInputError and clearInputError share a command tag, so only the later of the two is
     * replayed.
     */
    void showInputError(String errorText);

    void setSubtitle(String text);

    void showKeyboard();

    void setUserInput(String text);

    void setEulaText(String text);

    void clearInputError();

    void setFabButtonState(FabButtonState state);

    void showErrorMessage(String errorMessage);
}
