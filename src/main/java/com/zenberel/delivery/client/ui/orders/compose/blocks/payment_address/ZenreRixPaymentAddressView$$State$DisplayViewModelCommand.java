/*
 * Queued command that replays displayViewModel with the captured view model on a
 * PaymentAddressView.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixPaymentAddressView$$State$DisplayViewModelCommand extends ViewCommand<PaymentAddressView> {
    public final ZenreRixPaymentAddressViewModel viewModel;

    public ZenreRixPaymentAddressView$$State$DisplayViewModelCommand(ZenreRixPaymentAddressViewModel viewModel) {
        // The add-to-end-single strategy keeps only the newest displayViewModel command, so a
        // reattached view receives just the latest model.
        super("displayViewModel", AddToEndSingleStrategy.class);
        this.viewModel = viewModel;
    }

    @Override
    public void apply(PaymentAddressView mvpView) {
        mvpView.displayViewModel(viewModel);
    }
}
