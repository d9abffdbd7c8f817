/*
 * Tells the view to hide the rate button. AddToEndSingleStrategy leaves one copy of this command
 * in the queue, so a view that attaches later still has the button hidden on replay.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideRateButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideRateButtonCommand(DetailOrderViewState viewState) {
        super("hideRateButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideRateButton();
    }
}
