/*
 * Holds a hideLoading call as a command the flow view state queues and replays on attach.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointFlowView$$State$HideLoadingCommand extends ViewCommand<FlowMvpView> {
    final FlowViewState viewState;
    public DetailRecipientPointFlowView$$State$HideLoadingCommand(final FlowViewState viewState) {
        // Only the newest hide command stays queued; it sits in order with show commands.
        super("hideLoading", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }
    
    @Override
    public void apply(final FlowMvpView view) {
        view.hideLoading();
    }
}
