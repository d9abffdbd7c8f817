/*
 * Carries the back-payment label text as a command that the buyout summary view state can queue
 * and replay to attached views.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixBuyoutSummaryView$$State$SetBackpaymentLabelCommand extends ViewCommand<ZenreRixBuyoutSummaryView> {
    public final String text;
    final ZenreRixBuyoutSummaryViewState viewState;

    public ZenreRixBuyoutSummaryView$$State$SetBackpaymentLabelCommand(ZenreRixBuyoutSummaryViewState viewState, String text) {
        // Under this tag and strategy, repeated calls leave one queued command holding the text
        // from the most recent call.
        super("setBackpaymentLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(ZenreRixBuyoutSummaryView mvpView) {
        mvpView.setBackpaymentLabel(this.text);
    }
}
