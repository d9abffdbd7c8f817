/*
 * Records conditions text so views attached later receive it through apply. The strategy keeps a
 * single command of this class at the end of the queue, so only the most recent text is replayed.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixInsuranceView$$State$SetInsuranceConditionsTextCommand extends ViewCommand<InsuranceView> {
    final InsuranceViewState viewState;
    public final String text;

    public ZenreRixInsuranceView$$State$SetInsuranceConditionsTextCommand(InsuranceViewState viewState, String text) {
        super("setInsuranceConditionsText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(InsuranceView mvpView) {
        mvpView.setInsuranceConditionsText(this.text);
    }
}
