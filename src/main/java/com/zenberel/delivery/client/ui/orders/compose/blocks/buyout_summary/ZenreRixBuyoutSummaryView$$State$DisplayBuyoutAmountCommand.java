/*
 * Stores the buyout amount from one presenter call so the buyout summary view state can deliver it
 * immediately or replay it on attach.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixBuyoutSummaryView$$State$DisplayBuyoutAmountCommand extends ViewCommand<ZenreRixBuyoutSummaryView> {
    public final CharSequence buyoutAmount;
    final ZenreRixBuyoutSummaryViewState viewState;

    public ZenreRixBuyoutSummaryView$$State$DisplayBuyoutAmountCommand(ZenreRixBuyoutSummaryViewState viewState, CharSequence buyoutAmount) {
        // Only the newest buyout amount is kept under this tag. For example, calls with 10 then 12
        // leave only the 12 command queued.
        super("displayBuyoutAmount", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.buyoutAmount = buyoutAmount;
    }

    @Override
    public void apply(ZenreRixBuyoutSummaryView mvpView) {
        mvpView.displayBuyoutAmount(this.buyoutAmount);
    }
}
