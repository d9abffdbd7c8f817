/*
 * Declares the nine calls a help desk Moxy view accepts: visibility of the browser, progress and
 * error parts, the interface texts, URL loading, alerts, and opening outside screens.
 */
package ru.mibetec.ui.chat.helpdesk;

import app.dialog.AlertMessage;
import moxy.MvpView;

public interface HelpDeskEddyViewInterface extends MvpView {
    void setErrorVisibility(boolean visible);
    void openDownloadsViewer();
    void setBrowserVisibility(boolean visible);
    void loadUrl(String url);
    void setInterfaceStrings(String title, String sessionProgressText, String errorCaptionText, String errorButtonText);
    void setProgressVisibility(boolean visible);
    void showAlertMessage(AlertMessage message);
    void openPermissionSettings();
    void openExternalBrowser(String url);
}
