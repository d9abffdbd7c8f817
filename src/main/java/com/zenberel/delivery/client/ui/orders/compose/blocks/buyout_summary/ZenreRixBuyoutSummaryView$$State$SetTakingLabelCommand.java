/*
 * Wraps the taking label text for the buyout summary view state, which queues it and applies it
 * through setTakingLabel.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixBuyoutSummaryView$$State$SetTakingLabelCommand extends ViewCommand<ZenreRixBuyoutSummaryView> {
    public final String text;
    final ZenreRixBuyoutSummaryViewState viewState;

    public ZenreRixBuyoutSummaryView$$State$SetTakingLabelCommand(ZenreRixBuyoutSummaryViewState viewState, String text) {
        // Repeated label updates collapse to a single queued command holding the latest text,
        // placed after all other queued commands.
        super("setTakingLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(ZenreRixBuyoutSummaryView mvpView) {
        mvpView.setTakingLabel(this.text);
    }
}
