/*
 * Contract the e-mail prompt screen implements: title, subtitle and hint text, a loading
 * indicator, and whether submit is active.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.MvpView;

public interface EmailPromptView extends MvpView {
    void setTitle(String text);

    void setEmailHint(String text);

    void showLoading();

    void setSubtitle(String text);

    void hideLoading();

    void setSubmitActive();

    void setSubmitInactive();
}
