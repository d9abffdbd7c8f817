/*
 * Argument-free counterpart of the hide command. Its class differs, so it never displaces a queued
 * hide command, and apply simply calls showBottomPadding on the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixInsuranceView$$State$ShowBottomPaddingCommand extends ViewCommand<InsuranceView> {
    final InsuranceViewState viewState;

    public ZenreRixInsuranceView$$State$ShowBottomPaddingCommand(InsuranceViewState viewState) {
        super("showBottomPadding", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(InsuranceView mvpView) {
        mvpView.showBottomPadding();
    }
}
