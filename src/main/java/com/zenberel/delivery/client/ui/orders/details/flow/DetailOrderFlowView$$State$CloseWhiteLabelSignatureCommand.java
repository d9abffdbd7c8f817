/*
 * Queued view command that calls closeWhiteLabelSignature on DetailOrderView. If no view is
 * attached it waits in the queue, runs on the next attach, and is then removed, so it never fires
 * twice.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$CloseWhiteLabelSignatureCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$CloseWhiteLabelSignatureCommand(DetailOrderViewState viewState) {
        super("closeWhiteLabelSignature", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.closeWhiteLabelSignature();
    }
}
