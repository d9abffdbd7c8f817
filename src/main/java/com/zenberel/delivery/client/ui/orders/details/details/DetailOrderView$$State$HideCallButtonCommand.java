/*
 * Tells the view to hide the call button. Using AddToEndSingleStrategy, one copy of this command
 * remains queued and is replayed on each later attach, so a recreated view keeps the button
 * hidden.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideCallButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideCallButtonCommand(DetailOrderViewState viewState) {
        super("hideCallButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideCallButton();
    }
}
