/*
 * Carries the zero-insurance warning text. When a view attaches, apply passes it to
 * displayZeroInsuranceWarning, and because of AddToEndSingleStrategy only the most recently queued
 * warning command survives.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixInsuranceView$$State$DisplayZeroInsuranceWarningCommand extends ViewCommand<InsuranceView> {
    final InsuranceViewState viewState;
    public final String warning;

    public ZenreRixInsuranceView$$State$DisplayZeroInsuranceWarningCommand(InsuranceViewState viewState, String warning) {
        super("displayZeroInsuranceWarning", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.warning = warning;
    }

    @Override
    public void apply(InsuranceView mvpView) {
        mvpView.displayZeroInsuranceWarning(this.warning);
    }
}
