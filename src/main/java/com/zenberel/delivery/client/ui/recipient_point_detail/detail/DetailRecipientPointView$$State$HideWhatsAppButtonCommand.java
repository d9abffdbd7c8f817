/*
 * Hides the WhatsApp button on the detail recipient point view and keeps the request for replay.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideWhatsAppButtonCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideWhatsAppButtonCommand(DetailRecipientPointViewState state) {
        // The show counterpart is a separate command with a different tag spelling, so the two
        // never replace each other and queue order decides.
        super("hideWhatsAppButton", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideWhatsAppButton();
    }
}
