/*
 * Shows the WhatsApp button on the detail recipient point view as a replayable command.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$ShowWhatsappButtonCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$ShowWhatsappButtonCommand(DetailRecipientPointViewState state) {
        // Its tag spelling differs from the hide command's, and the two are separate commands, so
        // neither displaces the other.
        super("showWhatsappButton", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.showWhatsappButton();
    }
}
