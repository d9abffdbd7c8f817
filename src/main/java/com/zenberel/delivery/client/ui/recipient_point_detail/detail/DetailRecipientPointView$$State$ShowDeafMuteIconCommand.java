/*
 * Shows the deaf-mute icon on the detail recipient point view through Moxy's view state.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$ShowDeafMuteIconCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$ShowDeafMuteIconCommand(DetailRecipientPointViewState state) {
        // Kept once at the end of the queue; if a hide is queued after it, replay runs the hide
        // last.
        super("showDeafMuteIcon", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.showDeafMuteIcon();
    }
}
