/*
 * Lists the calls a presenter can make on the SMS code prompt screen. As a Moxy MvpView, it is
 * reached through SmsCodePromptViewState, which records each call and forwards it to any attached
 * view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.MvpView;

public interface SmsCodePromptView extends MvpView {
    void clearCode();

    void hideInputError();

    void hideLoading();

    void setResendActive();

    void setResendInactive();

    void setResendText(String text);

    void setSubmitActive();

    void setSubmitInactive();

    void setSubtitle(String subtitle);

    void setTargetCodeLength(int length);

    void setTitle(String title);

    void setUserInput(String userInput);

    void showErrorMessage(String message);

    void showInputError(String error);

    void showLoading();
}
