/*
 * Defines what the flow presenter can ask of its screen: the loading state, opening an image,
 * messages and the permission dialog.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.MvpView;

public interface FlowMvpView extends MvpView {

    /**
     * showLoading and hideLoading are paired.
     */
    void showLoading();

    void hideLoading();

    void openImage(String imageUrl);

    void showErrorMessage(String message);

    void showSuccessMessage(String message);

    void showNotificationPermissionDialog();
}
