/*
 * Tells the view that no point is active, passing no data. AddToEndSingleStrategy keeps a single
 * queued copy of this command, which is replayed to any view attaching to the state afterwards.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetNoActivePointCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetNoActivePointCommand(DetailOrderViewState viewState) {
        super("setNoActivePoint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.setNoActivePoint();
    }
}
