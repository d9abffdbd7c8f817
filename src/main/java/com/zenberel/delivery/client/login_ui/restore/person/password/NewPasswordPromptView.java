/*
 * The screen contract the presenter drives: title and subtitle text, password visibility, a
 * loading indicator, a field input error, a one-off error message and the submit button's active
 * or inactive state.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.MvpView;

public interface NewPasswordPromptView extends MvpView {
    void setPasswordVisibility(boolean visibility);

    void setTitle(String title);

    void showLoading();

    void showInputError(String errorMessage);

    void setSubtitle(String subtitle);

    void hideLoading();

    void setSubmitActive();

    void setSubmitInactive();

    void showErrorMessage(String errorMessage);

    void hideInputError();
}
