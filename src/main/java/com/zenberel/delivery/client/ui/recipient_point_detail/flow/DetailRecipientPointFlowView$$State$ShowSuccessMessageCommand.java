/*
 * Holds a showSuccessMessage call as a command that a view receives only once.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointFlowView$$State$ShowSuccessMessageCommand extends ViewCommand<FlowMvpView> {
    public final String message;
    final FlowViewState viewState;

    public DetailRecipientPointFlowView$$State$ShowSuccessMessageCommand(final FlowViewState viewState, final String message) {
        // Removed after delivery, so the message is not repeated when a view attaches again.
        super("showSuccessMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }
    
    @Override
    public void apply(final FlowMvpView view) {
        // Passes the stored message text to the view.
        view.showSuccessMessage(this.message);
    }

}
