/*
 * Single method a presenter calls to show the completed address text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address;

import moxy.MvpView;

public interface CompletedAddressView extends MvpView {
  void setAddress(String text);
}
