/*
 * Holds a showErrorMessage call as a command that a view receives only once.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointFlowView$$State$ShowErrorMessageCommand extends ViewCommand<FlowMvpView> {
    public final String message;
    final FlowViewState viewState;

    public DetailRecipientPointFlowView$$State$ShowErrorMessageCommand(final FlowViewState viewState, final String message) {
        // Delivered once, so a rotated or reattached screen does not show the same error again.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }
    
    @Override
    public void apply(final FlowMvpView view) {
        // A call made while no view is attached stays queued until the next attach.
        view.showErrorMessage(this.message);
    }
}
