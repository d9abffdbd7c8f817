/*
 * Tells the view to hide the order number. Using AddToEndSingleStrategy, this command stays in the
 * queue as a single copy and is replayed when a view attaches to the state afterwards.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideOrderNumberCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideOrderNumberCommand(DetailOrderViewState viewState) {
        super("hideOrderNumber", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideOrderNumber();
    }
}
