/*
 * Hides the will-assign label on the detail recipient point view, both now and on a later
 * reattach.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideWillAssignLabelCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideWillAssignLabelCommand(DetailRecipientPointViewState state) {
        // This is kept separate from the date-time hide, so each element must be hidden by its own
        // call.
        super("hideWillAssignLabel", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideWillAssignLabel();
    }
}
