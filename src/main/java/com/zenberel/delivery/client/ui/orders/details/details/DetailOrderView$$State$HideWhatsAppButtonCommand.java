/*
 * Tells the view to hide the WhatsApp button. With AddToEndSingleStrategy a newer copy of this
 * command replaces the queued one, and the remaining copy is replayed to views that attach
 * afterwards.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideWhatsAppButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideWhatsAppButtonCommand(DetailOrderViewState viewState) {
        super("hideWhatsAppButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideWhatsAppButton();
    }
}
