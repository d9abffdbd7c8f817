/*
 * Tells the view to hide the address section, without arguments. As an AddToEndSingleStrategy
 * command it stays queued, replacing any older copy of itself, and is replayed to views that
 * attach afterwards.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideAddressSectionCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideAddressSectionCommand(DetailOrderViewState viewState) {
        super("hideAddressSection", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideAddressSection();
    }
}
