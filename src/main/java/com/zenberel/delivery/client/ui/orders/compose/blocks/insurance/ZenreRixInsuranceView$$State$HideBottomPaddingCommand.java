/*
 * Argument-free command that replays hideBottomPadding. It replaces only earlier hide commands, so
 * a queued show command stays and the two replay in the order they were last issued.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixInsuranceView$$State$HideBottomPaddingCommand extends ViewCommand<InsuranceView> {
    final InsuranceViewState viewState;

    public ZenreRixInsuranceView$$State$HideBottomPaddingCommand(InsuranceViewState viewState) {
        super("hideBottomPadding", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(InsuranceView mvpView) {
        mvpView.hideBottomPadding();
    }
}
