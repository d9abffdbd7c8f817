/*
 * Queues an expand of the order info block on the detail recipient point view, for immediate apply
 * and later replay.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$ExpandOrderInfoCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$ExpandOrderInfoCommand(DetailRecipientPointViewState state) {
        // Expand and collapse are different commands, so both can sit in the state, and the one
        // queued last runs last on replay.
        super("expandOrderInfo", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.expandOrderInfo();
    }
}
