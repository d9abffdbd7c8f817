/*
 * Tells the view to hide the looking-for-courier message. Under AddToEndSingleStrategy only the
 * newest copy of this command remains queued, and it is replayed so a view that attaches later
 * also hides the message.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideLookingForCourierMessageCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideLookingForCourierMessageCommand(DetailOrderViewState viewState) {
        super("hideLookingForCourierMessage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideLookingForCourierMessage();
    }
}
