/*
 * Sets the order number text on the detail recipient point view through Moxy's state, for replay.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$SetOrderNumberCommand extends ViewCommand<DetailRecipientPointView> {
    /**
     * Kept as a string and passed unchanged.
     */
    public final String number;
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$SetOrderNumberCommand(DetailRecipientPointViewState state, String number) {
        // A new number replaces the old one, while a queued hide-order-number command stays and
        // replays in its own order.
        super("setOrderNumber", AddToEndSingleStrategy.class);
        this.state = state;
        this.number = number;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.setOrderNumber(this.number);
    }
}
