/*
 * Carries a failure message to DetailOrderView.showFailureMessage. Under OneExecutionStateStrategy
 * the command leaves the queue once applied, so a view recreated afterwards does not show the same
 * failure message again.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderView$$State$ShowFailureMessageCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowFailureMessageCommand(DetailOrderViewState viewState, String message) {
        super("showFailureMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    final DetailOrderViewState viewState;
    public final String message;

    @Override
    public void apply(DetailOrderView object) {
        object.showFailureMessage(message);
    }
}
