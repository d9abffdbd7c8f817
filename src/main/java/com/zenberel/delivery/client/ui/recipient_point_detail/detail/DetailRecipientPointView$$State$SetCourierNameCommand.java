/*
 * Sets the courier name on the detail recipient point view and keeps it for views that attach
 * later.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$SetCourierNameCommand extends ViewCommand<DetailRecipientPointView> {
    public final String name;
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$SetCourierNameCommand(DetailRecipientPointViewState state, String name) {
        // Only the newest name stays queued; a hide-courier-name command is separate and replays
        // in its own queue position.
        super("setCourierName", AddToEndSingleStrategy.class);
        this.state = state;
        this.name = name;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        // The stored name is passed as is, including null if the constructor was given null.
        detailRecipientPointView.setCourierName(this.name);
    }
}
