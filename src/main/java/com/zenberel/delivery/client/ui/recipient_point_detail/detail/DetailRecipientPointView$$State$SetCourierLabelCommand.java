/*
 * Sets the courier label text on the detail recipient point view through a replayable command.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$SetCourierLabelCommand extends ViewCommand<DetailRecipientPointView> {
    /**
     * Handed to the view as stored, on apply and on replay.
     */
    public final String label;
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$SetCourierLabelCommand(DetailRecipientPointViewState state, String label) {
        // Each new label replaces the queued one, so a reattached view gets only the last text,
        // not every earlier step.
        super("setCourierLabel", AddToEndSingleStrategy.class);
        this.state = state;
        this.label = label;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.setCourierLabel(this.label);
    }
}
