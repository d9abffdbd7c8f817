/*
 * Carries the tip button text to DetailOrderView.showTipButton. Only the latest command of this
 * kind stays queued under AddToEndSingleStrategy, and it is replayed once to each view attaching
 * later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowTipButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowTipButtonCommand(DetailOrderViewState viewState, String text) {
        super("showTipButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final DetailOrderViewState viewState;
    public final String text;

    @Override
    public void apply(DetailOrderView object) {
        object.showTipButton(text);
    }
}
