/*
 * Declares the one-address message dialog's view calls: set the title, body text and button text,
 * and close.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog;

import moxy.MvpView;

public interface OneDeliveryAddressMessageMvpView extends MvpView {
    void setTitle(String text);

    void exit();

    void setButtonText(String text);

    void setText(String text);
}
