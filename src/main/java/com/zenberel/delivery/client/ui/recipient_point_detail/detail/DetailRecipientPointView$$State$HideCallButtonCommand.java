/*
 * Carries a hide-call-button request to the detail recipient point view through Moxy's view state.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideCallButtonCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideCallButtonCommand(DetailRecipientPointViewState state) {
        // Replaces an earlier hide of the call button and goes to the end, so it replays after any
        // show command queued before it.
        super("hideCallButton", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideCallButton();
    }
}
