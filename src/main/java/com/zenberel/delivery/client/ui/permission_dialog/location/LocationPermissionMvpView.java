/*
 * Calls the location permission presenter makes on its dialog: fill in the title, message and
 * button texts, or open settings.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.MvpView;

public interface LocationPermissionMvpView extends MvpView {
    void navigateToSettings();

    void setAcceptButtonText(String text);

    void setDeclineButtonText(String text);

    void setMessage(String message);

    void setTitle(String title);
}
