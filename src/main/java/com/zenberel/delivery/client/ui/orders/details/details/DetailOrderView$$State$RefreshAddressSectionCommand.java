/*
 * Carries a list of Address2 entries to DetailOrderView.refreshAddressSection. The list reference
 * is stored as given, so changes made to that list before a replay show up there;
 * AddToEndSingleStrategy keeps only the latest list queued.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import address.Address2;

public class DetailOrderView$$State$RefreshAddressSectionCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$RefreshAddressSectionCommand(DetailOrderViewState viewState, List<Address2> addresses) {
        super("refreshAddressSection", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.addresses = addresses;
    }

    final DetailOrderViewState viewState;
    public final List<Address2> addresses;

    @Override
    public void apply(DetailOrderView object) {
        object.refreshAddressSection(addresses);
    }
}
