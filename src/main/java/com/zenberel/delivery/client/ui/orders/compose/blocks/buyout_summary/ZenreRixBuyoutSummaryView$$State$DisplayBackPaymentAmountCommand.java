/*
 * Carries one displayBackPaymentAmount call on the buyout summary view, so the view state can
 * queue it and replay it on a view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentAmountCommand extends ViewCommand<ZenreRixBuyoutSummaryView> {
    public final CharSequence backPaymentAmount;
    final ZenreRixBuyoutSummaryViewState viewState;

    public ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentAmountCommand(ZenreRixBuyoutSummaryViewState viewState, CharSequence backPaymentAmount) {
        // The tag with AddToEndSingleStrategy keeps only the newest back-payment amount queued,
        // and moves it to the end of the queue.
        super("displayBackPaymentAmount", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.backPaymentAmount = backPaymentAmount;
    }

    @Override
    public void apply(ZenreRixBuyoutSummaryView mvpView) {
        mvpView.displayBackPaymentAmount(this.backPaymentAmount);
    }
}
