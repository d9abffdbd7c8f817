/*
 * Hides the preassigned couriers label on the detail recipient point view through a replayable
 * command.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HidePreassignedCouriersLabelCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HidePreassignedCouriersLabelCommand(DetailRecipientPointViewState state) {
        // This is independent of the hide-preassigned-couriers command, so hiding the list neither
        // hides this label nor drops its command.
        super("hidePreassignedCouriersLabel", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hidePreassignedCouriersLabel();
    }
}
