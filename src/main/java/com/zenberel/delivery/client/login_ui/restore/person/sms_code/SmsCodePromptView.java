package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.MvpView;

/**
 * SmsCodePromptViewState implements every method here. Each method added to this interface needs a
 * matching command-forwarding override there.
 */
public interface SmsCodePromptView extends MvpView {
    void clearCode();

    void hideInputError();

    void hideLoading();

    void setResendActive();

    void setResendInactive();

    void setResendText(String str);

    void setSubmitActive();

    void setSubmitInactive();

    void setSubtitle(String str);

    void setTargetCodeLength(int i);

    void setTitle(String str);

    void setUserInput(String str);

    void showErrorMessage(String str);

    void showInputError(String str);

    void showLoading();
}
