/*
 * Hides the order info block on the detail recipient point view and keeps that request for replay.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideOrderInfoCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideOrderInfoCommand(DetailRecipientPointViewState state) {
        // This command is separate from collapse and expand, so hiding does not remove a queued
        // collapse or expand command.
        super("hideOrderInfo", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideOrderInfo();
    }
}
