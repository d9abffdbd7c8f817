/*
 * Carries an address string to DetailOrderView.setCurrentAddress. AddToEndSingleStrategy keeps one
 * queued command of this kind, newest replacing older, so a later-attached view shows the address
 * from the most recent call.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetCurrentAddressCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetCurrentAddressCommand(DetailOrderViewState viewState, String address) {
        super("setCurrentAddress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.address = address;
    }

    final DetailOrderViewState viewState;
    public final String address;

    @Override
    public void apply(DetailOrderView object) {
        object.setCurrentAddress(address);
    }
}
