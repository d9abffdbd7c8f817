/*
 * Tells the view to hide the tips popup. OneExecutionStateStrategy removes the command from the
 * queue once it has been applied, so a view attached later does not run it again.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderView$$State$HideTipsPopupCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideTipsPopupCommand(DetailOrderViewState viewState) {
        super("hideTipsPopup", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideTipsPopup();
    }
}
