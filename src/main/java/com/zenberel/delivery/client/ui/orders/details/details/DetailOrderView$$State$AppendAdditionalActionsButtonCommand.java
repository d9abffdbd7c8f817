/*
 * Queues a call to appendAdditionalActionsButton on a DetailOrderView. Under
 * AddToEndSingleStrategy only the newest command of this kind stays in the queue, so a view that
 * attaches later has it replayed once rather than once per earlier request.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$AppendAdditionalActionsButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$AppendAdditionalActionsButtonCommand(DetailOrderViewState viewState) {
        super("appendAdditionalActionsButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.appendAdditionalActionsButton();
    }
}
