/*
 * Packs the details hint text into a command, so the buyout summary view receives it now or when
 * it next attaches.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixBuyoutSummaryView$$State$SetDetailsHintCommand extends ViewCommand<ZenreRixBuyoutSummaryView> {
    public final String text;
    final ZenreRixBuyoutSummaryViewState viewState;

    public ZenreRixBuyoutSummaryView$$State$SetDetailsHintCommand(ZenreRixBuyoutSummaryViewState viewState, String text) {
        // One hint command stays queued per tag, so a replay shows only the hint from the latest
        // call.
        super("setDetailsHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(ZenreRixBuyoutSummaryView mvpView) {
        mvpView.setDetailsHint(this.text);
    }
}
