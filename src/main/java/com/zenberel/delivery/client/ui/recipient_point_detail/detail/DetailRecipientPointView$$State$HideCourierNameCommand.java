/*
 * Hides the courier name on the detail recipient point view, with the request stored in Moxy's
 * state for replay.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideCourierNameCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideCourierNameCommand(DetailRecipientPointViewState state) {
        super("hideCourierName", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        // Runs on the live view, and again on each view that attaches while this command is still
        // queued.
        detailRecipientPointView.hideCourierName();
    }
}
