/*
 * Passes the stored link string to shareTrackingLink on the attached view. It runs once and is
 * then removed from the queue, so a reattached view does not share the link again.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$ShareTrackingLinkCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final String link;

    public DetailOrderFlowView$$State$ShareTrackingLinkCommand(DetailOrderViewState viewState, String link) {
        super("shareTrackingLink", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.link = link;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.shareTrackingLink(this.link);
    }
}
