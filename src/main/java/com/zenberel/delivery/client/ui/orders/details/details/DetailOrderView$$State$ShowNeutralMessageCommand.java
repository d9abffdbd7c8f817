/*
 * Carries a neutral message string to DetailOrderView.showNeutralMessage.
 * OneExecutionStateStrategy drops the command once it has been applied, so the message is not
 * shown again to a view that reattaches later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderView$$State$ShowNeutralMessageCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowNeutralMessageCommand(DetailOrderViewState viewState, String message) {
        super("showNeutralMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    final DetailOrderViewState viewState;
    public final String message;

    @Override
    public void apply(DetailOrderView object) {
        object.showNeutralMessage(message);
    }
}
