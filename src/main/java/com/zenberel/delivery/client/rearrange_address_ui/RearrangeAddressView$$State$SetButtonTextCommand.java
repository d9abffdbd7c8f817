package com.zenberel.delivery.client.rearrange_address_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** Only the latest button text is kept for views attached later. */
public class RearrangeAddressView$$State$SetButtonTextCommand extends ViewCommand<RearrangeAddressView> {
    public RearrangeAddressView$$State$SetButtonTextCommand(RearrangeAddressViewState viewState, String text) {
        super("setButtonText", AddToEndSingleStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(RearrangeAddressView view) {
        view.setButtonText(this.text);
    }

    public final String text;
}
