/*
 * Holds an openImage request as a command that runs on a view once and is then dropped.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointFlowView$$State$OpenImageCommand extends ViewCommand<FlowMvpView> {
    public final String imageUrl;
    final FlowViewState viewState;

    public DetailRecipientPointFlowView$$State$OpenImageCommand(final FlowViewState viewState, final String imageUrl) {
        // One-execution strategy removes the command after delivery, so reattaching never reopens
        // the image.
        super("openImage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.imageUrl = imageUrl;
    }
    
    @Override
    public void apply(final FlowMvpView view) {
        // Passes the stored address to the view.
        view.openImage(this.imageUrl);
    }
}
