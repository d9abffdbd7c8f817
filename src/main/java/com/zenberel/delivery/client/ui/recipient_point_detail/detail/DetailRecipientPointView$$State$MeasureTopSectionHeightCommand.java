/*
 * Asks the detail recipient point view to measure its top section height through Moxy's view
 * state.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$MeasureTopSectionHeightCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$MeasureTopSectionHeightCommand(DetailRecipientPointViewState state) {
        // The command is kept in the state rather than run once, so a newly attached view measures
        // again, and only one such command stays queued.
        super("measureTopSectionHeight", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.measureTopSectionHeight();
    }
}
