/*
 * Holds a showLoading call as a command the flow view state queues and replays on attach.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointFlowView$$State$ShowLoadingCommand extends ViewCommand<FlowMvpView> {
    final FlowViewState viewState;
    public DetailRecipientPointFlowView$$State$ShowLoadingCommand(final FlowViewState viewState) {
        // An earlier queued show command of this type is replaced, keeping the queue short.
        super("showLoading", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }
    
    @Override
    public void apply(final FlowMvpView view) {
        view.showLoading();
    }
}
