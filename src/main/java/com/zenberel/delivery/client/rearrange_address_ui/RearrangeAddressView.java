package com.zenberel.delivery.client.rearrange_address_ui;

import java.util.List;

import moxy.MvpView;

/**
 * Each method is mirrored by a command in RearrangeAddressViewState.
 */
public interface RearrangeAddressView extends MvpView {
    void removeItem(int position);

    void setButtonText(String text);

    void setItems(List items);

    void setTitle(String title);

    void showDeleteConfirmation(String title, String message, String buttonHint);

    void updateList();
}
