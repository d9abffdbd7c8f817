/*
 * Carries a message string to DetailOrderView.showVehicleNumber. AddToEndSingleStrategy keeps only
 * the newest command of this kind queued, so a view attached afterwards receives the message from
 * the most recent call.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowVehicleNumberCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowVehicleNumberCommand(DetailOrderViewState viewState, String message) {
        super("showVehicleNumber", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    final DetailOrderViewState viewState;
    public final String message;

    @Override
    public void apply(DetailOrderView object) {
        object.showVehicleNumber(message);
    }
}
