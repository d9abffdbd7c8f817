/*
 * Hides the will-assign date and time on the detail recipient point view as a replayable Moxy
 * command.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideWillAssignDateTimeCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideWillAssignDateTimeCommand(DetailRecipientPointViewState state) {
        // Repeated calls leave one entry at the end of the queue rather than a growing list of
        // duplicates.
        super("hideWillAssignDateTime", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideWillAssignDateTime();
    }
}
