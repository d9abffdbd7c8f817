/*
 * Passes a phone number to the detail recipient point view to open the dialer, as a one-shot Moxy
 * command.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailRecipientPointView$$State$OpenDialCommand extends ViewCommand<DetailRecipientPointView> {
    /**
     * Stored as given and passed unchanged to openDial, with no null check here.
     */
    public final String phone;
    final DetailRecipientPointViewState state;

    public DetailRecipientPointView$$State$OpenDialCommand(DetailRecipientPointViewState state, String phone) {
        // The one-execution strategy drops the command after it runs once, so a reattached view
        // does not open the dialer again.
        super("openDial", OneExecutionStateStrategy.class);
        this.state = state;
        this.phone = phone;
    }

    @Override
    public void apply(DetailRecipientPointView detailRecipientPointView) {
        detailRecipientPointView.openDial(this.phone);
    }
}
