/*
 * Hides the preassigned couriers section on the detail recipient point view, stored for replay to
 * later views.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HidePreassignedCouriersCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HidePreassignedCouriersCommand(DetailRecipientPointViewState state) {
        // One copy is kept and moved to the end on each call, so replay reflects the order of the
        // last calls.
        super("hidePreassignedCouriers", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hidePreassignedCouriers();
    }
}
