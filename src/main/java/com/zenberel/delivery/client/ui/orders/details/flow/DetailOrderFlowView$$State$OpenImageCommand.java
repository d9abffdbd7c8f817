/*
 * Passes the stored image URL string to openImage on the attached view, once. If no view is
 * attached the command waits in the queue and runs on the next attach, then is removed.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$OpenImageCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final String imageUrl;

    public DetailOrderFlowView$$State$OpenImageCommand(DetailOrderViewState viewState, String imageUrl) {
        super("openImage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.imageUrl = imageUrl;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.openImage(this.imageUrl);
    }
}
