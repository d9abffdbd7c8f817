/*
 * Hides the courier avatar on the detail recipient point view, now and again when a view
 * reattaches.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$HideCourierAvatarCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$HideCourierAvatarCommand(DetailRecipientPointViewState state) {
        // The "hideCourierAvatar" tag names the command, and the strategy keeps a single copy of
        // it at the end of the queue.
        super("hideCourierAvatar", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.hideCourierAvatar();
    }
}
