package com.zenberel.delivery.client.ui.about;

import moxy.MvpView;

/**
 * Replay rules for each method live in the matching AboutViewState command, not here.
 */
public interface AboutView extends MvpView {
    void setReportButtonText(String str);

    void hideAppLogo();

    void openPdf(String str);

    void openAboutServiceScreen();

    void hideAppTitle();

    void showAppLogo();

    void openExternalUrl(String str);

    /**
     * Arguments are message, OK button text, cancel button text.
     */
    void showPdfViewers(String message, String okButtonText, String cancelButtonText);

    void showError(String str);

    void setAppVersion(String str);

    void setEulaButtonText(String str);

    void setPrivacyPolicyButtonText(String str);

    void setAppTitle(String str);

    void setAboutServiceButtonText(String str);

    void openReportScreen();
}
