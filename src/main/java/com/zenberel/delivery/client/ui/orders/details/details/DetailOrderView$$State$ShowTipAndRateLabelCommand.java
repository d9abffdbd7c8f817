/*
 * Carries a tipAndRate string to DetailOrderView.showTipAndRateLabel. AddToEndSingleStrategy
 * replaces any earlier queued command of this kind, so a view that attaches afterwards is given
 * only the most recent string.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowTipAndRateLabelCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowTipAndRateLabelCommand(DetailOrderViewState viewState, String tipAndRate) {
        super("showTipAndRateLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.tipAndRate = tipAndRate;
    }

    final DetailOrderViewState viewState;
    public final String tipAndRate;

    @Override
    public void apply(DetailOrderView object) {
        object.showTipAndRateLabel(tipAndRate);
    }
}
