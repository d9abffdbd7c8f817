/*
 * A Moxy view contract with one call, which hands over a ZenreRixSwitchViewModel.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import moxy.MvpView;

public interface SwitchOptionView extends MvpView {

   void setViewModel(ZenreRixSwitchViewModel model);
}
