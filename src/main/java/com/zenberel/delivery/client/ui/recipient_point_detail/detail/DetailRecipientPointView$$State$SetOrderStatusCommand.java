/*
 * Sets the order status text and an int background value on the detail recipient point view, kept
 * for replay.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$SetOrderStatusCommand extends ViewCommand<DetailRecipientPointView> {
    public final int backgroundResouce;
    public final String statusText;
    final DetailRecipientPointViewState state;

    /**
     * Takes the text before the int, while setOrderStatus receives the int first; the named fields
     * keep the two apart.
     */
    public DetailRecipientPointView$$State$SetOrderStatusCommand(DetailRecipientPointViewState state, String statusText, int backgroundResouce) {
        super("setOrderStatus", AddToEndSingleStrategy.class);
        this.state = state;
        this.statusText = statusText;
        this.backgroundResouce = backgroundResouce;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        // Replay passes both stored values, so the last status set is the one a reattached view
        // receives.
        detailRecipientPointView.setOrderStatus(this.backgroundResouce, this.statusText);
    }
}
