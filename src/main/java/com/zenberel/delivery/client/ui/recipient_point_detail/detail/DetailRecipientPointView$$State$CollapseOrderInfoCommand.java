/*
 * Queues a collapse of the order info block on the detail recipient point view, so Moxy can apply
 * it now and replay it when a view reattaches.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$CollapseOrderInfoCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$CollapseOrderInfoCommand(DetailRecipientPointViewState state) {
        // Any earlier collapse command is dropped and this one is appended, so replay keeps a
        // single copy in call order.
        super("collapseOrderInfo", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.collapseOrderInfo();
    }
}
