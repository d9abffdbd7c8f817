/*
 * Asks the view to collapse the order info block, passing no data. AddToEndSingleStrategy keeps a
 * single queued copy of this command, and that copy is replayed to any view that attaches to the
 * state later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$CollapseOrderInfoCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$CollapseOrderInfoCommand(DetailOrderViewState viewState) {
        super("collapseOrderInfo", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.collapseOrderInfo();
    }
}
