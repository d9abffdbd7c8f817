/*
 * Keeps one insurance amount string so it can be shown on views attached later. The strategy drops
 * any earlier amount command from the queue, and apply calls displayInsuranceAmount with the
 * stored value.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixInsuranceView$$State$DisplayInsuranceAmountCommand extends ViewCommand<InsuranceView> {
    final InsuranceViewState viewState;
    public final String amount;

    public ZenreRixInsuranceView$$State$DisplayInsuranceAmountCommand(InsuranceViewState viewState, String amount) {
        super("displayInsuranceAmount", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.amount = amount;
    }

    @Override
    public void apply(InsuranceView mvpView) {
        mvpView.displayInsuranceAmount(this.amount);
    }
}
