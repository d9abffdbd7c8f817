/*
 * Stores an error message for replay under the tag displayInsuranceError. A newer error command
 * displaces this one from the queue, and apply forwards the message to the view unchanged.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixInsuranceView$$State$DisplayInsuranceErrorCommand extends ViewCommand<InsuranceView> {
    final InsuranceViewState viewState;
    public final String error;

    public ZenreRixInsuranceView$$State$DisplayInsuranceErrorCommand(InsuranceViewState viewState, String error) {
        super("displayInsuranceError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.error = error;
    }

    @Override
    public void apply(InsuranceView mvpView) {
        mvpView.displayInsuranceError(this.error);
    }
}
