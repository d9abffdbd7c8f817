/*
 * Queues one taking-amount value for the buyout summary view, and apply passes the stored
 * CharSequence to displayTakingAmount unchanged.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixBuyoutSummaryView$$State$DisplayTakingAmountCommand extends ViewCommand<ZenreRixBuyoutSummaryView> {
    public final CharSequence takingAmount;
    final ZenreRixBuyoutSummaryViewState viewState;

    public ZenreRixBuyoutSummaryView$$State$DisplayTakingAmountCommand(ZenreRixBuyoutSummaryViewState viewState, CharSequence takingAmount) {
        // AddToEndSingleStrategy removes any earlier command with the same tag before appending
        // this one, so replay shows the last value sent.
        super("displayTakingAmount", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.takingAmount = takingAmount;
    }

    @Override
    public void apply(ZenreRixBuyoutSummaryView mvpView) {
        mvpView.displayTakingAmount(this.takingAmount);
    }
}
