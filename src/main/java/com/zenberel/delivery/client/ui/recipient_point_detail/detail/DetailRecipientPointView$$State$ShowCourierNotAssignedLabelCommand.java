/*
 * Shows the courier-not-assigned label with the given text on the detail recipient point view,
 * stored for replay.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$ShowCourierNotAssignedLabelCommand extends ViewCommand<DetailRecipientPointView> {
    /**
     * Passed unchanged to the view on apply and on replay.
     */
    public final String text;
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$ShowCourierNotAssignedLabelCommand(DetailRecipientPointViewState state, String text) {
        // A newer show replaces this one, so only the latest text is replayed, while the hide
        // command is separate and stays queued.
        super("showCourierNotAssignedLabel", AddToEndSingleStrategy.class);
        this.state = state;
        this.text = text;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.showCourierNotAssignedLabel(this.text);
    }
}
