/*
 * Implements a Moxy view command that stores an order name and, when applied, passes it to
 * setOrderName on a FullscreenDetailRecipientPointView.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FullscreenDetailRecipientPointView$$State$SetOrderNameCommand extends ViewCommand<FullscreenDetailRecipientPointView> {
    public final String orderName;
    final FullscreenDetailRecipientPointViewState this$0;

    public FullscreenDetailRecipientPointView$$State$SetOrderNameCommand(FullscreenDetailRecipientPointViewState state, String orderName) {
        // AddToEndSingleStrategy keeps only the newest command of this kind in the view state, so
        // a reattached view receives just the latest order name.
        super("setOrderName", AddToEndSingleStrategy.class);
        this.this$0 = state;
        this.orderName = orderName;
    }

    @Override
    public void apply(FullscreenDetailRecipientPointView mvpView) {
        mvpView.setOrderName(this.orderName);
    }
}
