/*
 * Shows the copy-phone button on the detail recipient point view, kept for replay on reattach.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$ShowCopyPhoneButtonCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$ShowCopyPhoneButtonCommand(DetailRecipientPointViewState state) {
        // Repeated shows reduce to one queued entry, placed after the commands queued earlier.
        super("showCopyPhoneButton", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.showCopyPhoneButton();
    }
}
