/*
 * Wraps one back-payment error text as a queued command for the buyout summary view, applied by
 * calling displayBackPaymentInfoError with the stored text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoErrorCommand extends ViewCommand<ZenreRixBuyoutSummaryView> {
    public final CharSequence error;
    final ZenreRixBuyoutSummaryViewState viewState;

    public ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoErrorCommand(ZenreRixBuyoutSummaryViewState viewState, CharSequence error) {
        // Its tag differs from displayBackPaymentInfo, so an error and an info command can both
        // stay queued at the same time.
        super("displayBackPaymentInfoError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.error = error;
    }

    @Override
    public void apply(ZenreRixBuyoutSummaryView mvpView) {
        mvpView.displayBackPaymentInfoError(this.error);
    }
}
