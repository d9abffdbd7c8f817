/*
 * Passes a phone number to the detail recipient point view to open WhatsApp, running once rather
 * than being replayed.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointView$$State$OpenWhatsAppCommand extends ViewCommand<DetailRecipientPointView> {
    public final String phone;
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$OpenWhatsAppCommand(DetailRecipientPointViewState state, String phone) {
        // Removed from the state after its single run, so a reattach does not reopen it; if no
        // view is attached, it waits for the next one.
        super("openWhatsApp", OneExecutionStateStrategy.class);
        this.state = state;
        this.phone = phone;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.openWhatsApp(this.phone);
    }
}
