/*
 * Tells the view to hide the edit button. AddToEndSingleStrategy keeps a single copy of this
 * command queued and replays it to any view that attaches afterwards, so the button stays hidden
 * after recreation.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideEditButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideEditButtonCommand(DetailOrderViewState viewState) {
        super("hideEditButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideEditButton();
    }
}
