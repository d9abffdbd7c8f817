/*
 * Tells the view to hide the additional actions button. AddToEndSingleStrategy means only the
 * latest command of this kind is kept for replay, so a view attached after the call still ends up
 * with the button hidden.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideAdditionalActionsButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideAdditionalActionsButtonCommand(DetailOrderViewState viewState) {
        super("hideAdditionalActionsButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideAdditionalActionsButton();
    }
}
