/*
 * Asks the view to expand the order info block, passing no data. Because it uses
 * AddToEndSingleStrategy, a repeated expand request replaces the queued one, and the remaining
 * copy is replayed whenever a view attaches.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ExpandOrderInfoCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ExpandOrderInfoCommand(DetailOrderViewState viewState) {
        super("expandOrderInfo", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.expandOrderInfo();
    }
}
