/*
 * Methods a presenter calls to show the client phone, its hint and its validation error.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone;

import moxy.MvpView;

public interface ClientPhoneView extends MvpView {
    void displayClientPhone(CharSequence clientPhone);

    void setPhoneHint(String text);

    void displayClientPhoneError(CharSequence error);
}
