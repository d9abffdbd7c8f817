/*
 * Moxy view contract with one callback that shows a payment-address view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address;

import moxy.MvpView;

public interface PaymentAddressView extends MvpView {
    void displayViewModel(ZenreRixPaymentAddressViewModel viewModel);
}
