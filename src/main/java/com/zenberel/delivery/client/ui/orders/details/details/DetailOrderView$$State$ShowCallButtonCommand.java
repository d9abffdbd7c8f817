/*
 * Tells the view to show the call button. AddToEndSingleStrategy keeps only the newest copy of
 * this command queued, so a view that attaches later also shows the button on replay.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowCallButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowCallButtonCommand(DetailOrderViewState viewState) {
        super("showCallButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.showCallButton();
    }
}
