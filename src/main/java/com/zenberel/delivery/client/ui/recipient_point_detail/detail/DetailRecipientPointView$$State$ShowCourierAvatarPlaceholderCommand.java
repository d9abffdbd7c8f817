/*
 * Shows the courier avatar placeholder on the detail recipient point view as a replayable command.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$ShowCourierAvatarPlaceholderCommand extends ViewCommand<DetailRecipientPointView> {
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$ShowCourierAvatarPlaceholderCommand(DetailRecipientPointViewState state) {
        // This does not remove a queued set-avatar or hide-avatar command, and the view receives
        // them in queue order.
        super("showCourierAvatarPlaceholder", AddToEndSingleStrategy.class);
        this.state = state;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.showCourierAvatarPlaceholder();
    }
}
