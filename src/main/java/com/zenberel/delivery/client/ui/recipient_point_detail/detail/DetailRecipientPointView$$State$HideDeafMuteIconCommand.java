/*
 * Hides the deaf-mute icon on the detail recipient point view as a replayable command.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideDeafMuteIconCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideDeafMuteIconCommand(DetailRecipientPointViewState state) {
        super("hideDeafMuteIcon", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        // Called on apply and on every replay; a show command queued later runs after this one.
        detailRecipientPointView.hideDeafMuteIcon();
    }
}
