package com.zenberel.delivery.client.login_ui.store;

import moxy.MvpView;

/**
 * Implemented by LoginStoreViewState. Any method added here needs a matching forwarding method
 * there.
 */
public interface LoginStoreView extends MvpView {
    void setPasswordVisibility(boolean z);

    void setPasswordHint(String str);

    void setForgotPasswordText(String str);

    void setEmailHint(String str);

    void showEmailError(String str);

    void showLoading();

    void hideLoading();

    void setSubmitActive();

    void setSubmitInactive();

    void hidePasswordError();

    void showErrorMessage(String str);

    void showSuccessMessage(String str);

    void showPasswordError(String str);

    void hideEmailError();

    void setEmailText(String str);
}
