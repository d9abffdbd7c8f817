/*
 * Carries the rate button text to DetailOrderView.showRateButton. With AddToEndSingleStrategy only
 * the newest command of this kind stays queued, so a later-attached view shows the last text
 * passed.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowRateButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowRateButtonCommand(DetailOrderViewState viewState, String text) {
        super("showRateButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final DetailOrderViewState viewState;
    public final String text;

    @Override
    public void apply(DetailOrderView object) {
        object.showRateButton(text);
    }
}
