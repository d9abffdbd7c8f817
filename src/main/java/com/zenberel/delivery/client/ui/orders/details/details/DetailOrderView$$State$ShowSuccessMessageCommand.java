/*
 * Carries a success message to DetailOrderView.showSuccessMessage. Because it uses
 * OneExecutionStateStrategy, the command is removed once applied, so the same success message is
 * not repeated when a view reattaches.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderView$$State$ShowSuccessMessageCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowSuccessMessageCommand(DetailOrderViewState viewState, String message) {
        super("showSuccessMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    final DetailOrderViewState viewState;
    public final String message;

    @Override
    public void apply(DetailOrderView object) {
        object.showSuccessMessage(message);
    }
}
