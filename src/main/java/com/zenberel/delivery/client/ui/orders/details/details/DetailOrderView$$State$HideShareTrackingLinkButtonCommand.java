/*
 * Tells the view to hide the share tracking link button. AddToEndSingleStrategy keeps just the
 * newest copy of this command queued, and that copy is replayed so a recreated view also hides the
 * button.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideShareTrackingLinkButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideShareTrackingLinkButtonCommand(DetailOrderViewState viewState) {
        super("hideShareTrackingLinkButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideShareTrackingLinkButton();
    }
}
