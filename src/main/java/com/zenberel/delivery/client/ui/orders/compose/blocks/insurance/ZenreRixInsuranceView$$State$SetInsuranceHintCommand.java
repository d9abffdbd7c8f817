/*
 * Holds a hint string for replay; apply passes it to setInsuranceHint. Queuing a new hint command
 * removes the previous one, so attached views get only the latest hint.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixInsuranceView$$State$SetInsuranceHintCommand extends ViewCommand<InsuranceView> {
    final InsuranceViewState viewState;
    public final String text;

    public ZenreRixInsuranceView$$State$SetInsuranceHintCommand(InsuranceViewState viewState, String text) {
        super("setInsuranceHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(InsuranceView mvpView) {
        mvpView.setInsuranceHint(this.text);
    }
}
