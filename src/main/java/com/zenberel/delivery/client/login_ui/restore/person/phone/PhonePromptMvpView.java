/*
 * Operations a presenter can call on the phone prompt screen: title and subtitle text, loading
 * indicator, submit button state, and one-off error messages.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import moxy.MvpView;

public interface PhonePromptMvpView extends MvpView {
    void hideLoading();

    void setSubmitActive();

    void setSubmitInactive();

    void showErrorMessage(String text);

    void setSubtitle(String text);

    void setTitle(String text);

    void showLoading();
}
