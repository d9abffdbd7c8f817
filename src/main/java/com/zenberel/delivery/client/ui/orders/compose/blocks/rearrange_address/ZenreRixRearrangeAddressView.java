/*
 * Declares the three calls a rearrange-address block accepts: show the address list, set text, and
 * close. The view state below mirrors each one.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView;

import java.util.List;

import moxy.MvpView;

public interface ZenreRixRearrangeAddressView extends MvpView {

  void showRearrangeAddress(List<RearrangeAddressView.Parameters.Address> addresses);

  void setText(String text);

  void closeRearrangeAddress();
}
