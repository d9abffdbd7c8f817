/*
 * Hides the order number on the detail recipient point view through Moxy's view state.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideOrderNumberCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideOrderNumberCommand(DetailRecipientPointViewState state) {
        // Only the newest hide-order-number stays queued, and a set-order-number command is a
        // separate command that it does not remove.
        super("hideOrderNumber", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideOrderNumber();
    }
}
