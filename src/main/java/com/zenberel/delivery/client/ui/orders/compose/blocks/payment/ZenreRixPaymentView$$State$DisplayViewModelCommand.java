/*
 * Wraps a displayViewModel call so that the current view model can be sent again to a view that
 * attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixPaymentView$$State$DisplayViewModelCommand extends ViewCommand<ZenreRixPaymentMvpView> {
    public final ZenreRixPaymentViewModel viewModel;

    public ZenreRixPaymentView$$State$DisplayViewModelCommand(ZenreRixPaymentViewModel viewModel) {
        // AddToEndSingleStrategy drops any earlier displayViewModel command before adding this
        // one, so the queue holds only the newest model.
        super("displayViewModel", AddToEndSingleStrategy.class);
        this.viewModel = viewModel;
    }

    @Override
    public void apply(ZenreRixPaymentMvpView mvpView) {
        mvpView.displayViewModel(viewModel);
    }
}
