/*
 * Sends a courier avatar URL to the detail recipient point view and keeps it for replay on
 * reattach.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointView$$State$SetCourierAvatarCommand extends ViewCommand<DetailRecipientPointView> {
    /**
     * Passed unchanged to setCourierAvatar on apply and on each replay.
     */
    public final String avatarUrl;
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$SetCourierAvatarCommand(DetailRecipientPointViewState state, String avatarUrl) {
        // A newer avatar command replaces this one, so replay delivers only the latest URL.
        super("setCourierAvatar", AddToEndSingleStrategy.class);
        this.state = state;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.setCourierAvatar(this.avatarUrl);
    }
}
