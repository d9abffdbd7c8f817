/*
 * Defines the two calls the error presenter uses to fill the error screen's text.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

import moxy.MvpView;

public interface ErrorMvpView extends MvpView {

    void setRetryButtonText(String text);
    void setErrorMessage(String message);
}
