/*
 * Tells the view to hide the courier badges. Under AddToEndSingleStrategy the latest copy replaces
 * older ones in the queue, and it is replayed so a view attached afterwards also hides them.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideCourierBadgesCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideCourierBadgesCommand(DetailOrderViewState viewState) {
        super("hideCourierBadges", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideCourierBadges();
    }
}
