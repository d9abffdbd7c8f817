/*
 * Carries a request to hide the copy-phone button on the detail recipient point view, kept for
 * replay.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideCopyPhoneButtonCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideCopyPhoneButtonCommand(DetailRecipientPointViewState state) {
        // Only the latest command of this kind stays in the state, and a later show command would
        // replay after it.
        super("hideCopyPhoneButton", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideCopyPhoneButton();
    }
}
