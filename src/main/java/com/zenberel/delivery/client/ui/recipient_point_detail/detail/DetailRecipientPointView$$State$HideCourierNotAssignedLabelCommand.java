/*
 * Hides the courier-not-assigned label on the detail recipient point view through a replayable
 * command.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideCourierNotAssignedLabelCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideCourierNotAssignedLabelCommand(DetailRecipientPointViewState state) {
        // The show counterpart takes text and is a separate command, so both may be queued, and
        // replay applies them in queue order.
        super("hideCourierNotAssignedLabel", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideCourierNotAssignedLabel();
    }
}
