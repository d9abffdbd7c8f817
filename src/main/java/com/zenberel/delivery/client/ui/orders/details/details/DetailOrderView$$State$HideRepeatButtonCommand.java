/*
 * Tells the view to hide the repeat button. Being an AddToEndSingleStrategy command, it replaces
 * any earlier queued copy of itself and is replayed once to views attached later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideRepeatButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideRepeatButtonCommand(DetailOrderViewState viewState) {
        super("hideRepeatButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideRepeatButton();
    }
}
