package com.zenberel.delivery.client.rearrange_address_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** The confirmation is asked once; a reattached view does not ask again. */
public class RearrangeAddressView$$State$ShowDeleteConfirmationCommand extends ViewCommand<RearrangeAddressView> {
    public RearrangeAddressView$$State$ShowDeleteConfirmationCommand(RearrangeAddressViewState viewState, String message, String okText, String cancelText) {
        super("showDeleteConfirmation", OneExecutionStateStrategy.class);
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override
    public void apply(RearrangeAddressView view) {
        view.showDeleteConfirmation(this.message, this.okText, this.cancelText);
    }

    public final String message;
    public final String okText;
    public final String cancelText;
}
