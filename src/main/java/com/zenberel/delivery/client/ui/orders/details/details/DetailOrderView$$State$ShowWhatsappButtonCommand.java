/*
 * Tells the view to show the WhatsApp button, with no arguments. AddToEndSingleStrategy keeps one
 * queued copy of this command and replays it to each view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowWhatsappButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowWhatsappButtonCommand(DetailOrderViewState viewState) {
        super("showWhatsappButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.showWhatsappButton();
    }
}
