/*
 * Moxy view-state proxy for PaymentAddressView. Each displayViewModel call is wrapped in a command
 * and queued, then forwarded to every attached view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address;

import moxy.viewstate.MvpViewState;

public final class PaymentAddressViewState extends MvpViewState<PaymentAddressView> implements PaymentAddressView {
    @Override
    public final void displayViewModel(ZenreRixPaymentAddressViewModel viewModel) {
        ZenreRixPaymentAddressView$$State$DisplayViewModelCommand displayViewModelCommand = new ZenreRixPaymentAddressView$$State$DisplayViewModelCommand(viewModel);
        viewCommands.beforeApply(displayViewModelCommand);

        // With no attached view, the command stays queued and is replayed when a view attaches, so
        // afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (PaymentAddressView view : views) {
            view.displayViewModel(viewModel);
        }

        viewCommands.afterApply(displayViewModelCommand);
    }
}
