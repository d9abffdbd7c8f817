/*
 * Declares what the About screen's presenter can ask of its view: set texts, show or hide the logo
 * and title, open other screens, PDFs or URLs, and show errors or a PDF-viewer prompt.
 * AboutViewState implements it to queue each call.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.MvpView;

public interface AboutView extends MvpView {
    void setReportButtonText(String text);

    void hideAppLogo();

    void openPdf(String url);

    void openAboutServiceScreen();

    void hideAppTitle();

    void showAppLogo();

    void openExternalUrl(String url);

    void showPdfViewers(String message, String okButtonText, String cancelButtonText);

    void showError(String error);

    void setAppVersion(String appVersion);

    void setEulaButtonText(String text);

    void setPrivacyPolicyButtonText(String text);

    void setAppTitle(String appTitle);

    void setAboutServiceButtonText(String text);

    void openReportScreen();
}
