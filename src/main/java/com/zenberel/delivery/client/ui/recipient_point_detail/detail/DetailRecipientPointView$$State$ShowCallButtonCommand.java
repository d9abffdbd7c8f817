/*
 * Shows the call button on the detail recipient point view through a replayable command.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$ShowCallButtonCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$ShowCallButtonCommand(DetailRecipientPointViewState state) {
        // The hide counterpart is a separate command, so both may be queued, and whichever was
        // queued later runs last.
        super("showCallButton", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.showCallButton();
    }
}
