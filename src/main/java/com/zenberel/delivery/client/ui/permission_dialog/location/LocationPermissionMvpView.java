package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.MvpView;

/**
 * Calls reach the view through LocationPermissionViewState, which queues them for views attached
 * later.
 */
public interface LocationPermissionMvpView extends MvpView {
    void navigateToSettings();

    void setAcceptButtonText(String str);

    void setDeclineButtonText(String str);

    void setMessage(String str);

    void setTitle(String str);
}
