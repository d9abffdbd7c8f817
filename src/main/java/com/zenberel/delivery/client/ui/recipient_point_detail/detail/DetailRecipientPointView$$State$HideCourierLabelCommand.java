/*
 * Hides the courier label on the detail recipient point view through a replayable Moxy command.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideCourierLabelCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideCourierLabelCommand(DetailRecipientPointViewState state) {
        // Repeated hides collapse to one entry placed after older commands, so replay order
        // follows the order of the latest calls.
        super("hideCourierLabel", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideCourierLabel();
    }
}
