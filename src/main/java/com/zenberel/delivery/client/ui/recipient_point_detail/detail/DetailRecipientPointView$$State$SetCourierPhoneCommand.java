/*
 * Sets the courier phone on the detail recipient point view and keeps it for a later reattach.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$SetCourierPhoneCommand extends ViewCommand<DetailRecipientPointView> {
    public final String phone;
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$SetCourierPhoneCommand(DetailRecipientPointViewState state, String phone) {
        // Any later phone command replaces this one, so replay delivers the last number only.
        super("setCourierPhone", AddToEndSingleStrategy.class);
        this.state = state;
        this.phone = phone;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        // Replay sends the same stored string each time.
        detailRecipientPointView.setCourierPhone(this.phone);
    }
}
