/*
 * Tells the view to hide the courier phone. AddToEndSingleStrategy leaves one copy of this command
 * in the queue, replacing older ones, and it is replayed whenever a view attaches to the state.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideCourierPhoneCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideCourierPhoneCommand(DetailOrderViewState viewState) {
        super("hideCourierPhone", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideCourierPhone();
    }
}
