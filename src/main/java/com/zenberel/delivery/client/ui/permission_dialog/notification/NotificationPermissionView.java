/*
 * Lists the calls a presenter can make on the notification permission dialog: four text setters
 * and navigation to settings.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import moxy.MvpView;

public interface NotificationPermissionView extends MvpView {
    void navigateToSettings();

    void setAcceptButtonText(String buttonText);

    void setDeclineButtonText(String buttonText);

    void setMessage(String message);

    void setTitle(String title);
}
