/*
 * Holds the back-payment info text from one presenter call, so it can be applied to the summary
 * view now or replayed on a later attach.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoCommand extends ViewCommand<ZenreRixBuyoutSummaryView> {
    public final CharSequence backPaymentInfo;
    final ZenreRixBuyoutSummaryViewState viewState;

    public ZenreRixBuyoutSummaryView$$State$DisplayBackPaymentInfoCommand(ZenreRixBuyoutSummaryViewState viewState, CharSequence backPaymentInfo) {
        // Because of the single strategy, a second displayBackPaymentInfo call replaces this
        // command in the queue instead of stacking up.
        super("displayBackPaymentInfo", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.backPaymentInfo = backPaymentInfo;
    }

    @Override
    public void apply(ZenreRixBuyoutSummaryView mvpView) {
        mvpView.displayBackPaymentInfo(this.backPaymentInfo);
    }
}
