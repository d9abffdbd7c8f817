/*
 * Hides the courier phone on the detail recipient point view, kept in Moxy's state so a reattached
 * view hides it too.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideCourierPhoneCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideCourierPhoneCommand(DetailRecipientPointViewState state) {
        // A second hide replaces the first instead of piling up in the state.
        super("hideCourierPhone", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideCourierPhone();
    }
}
