package com.zenberel.delivery.client.rearrange_address_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** Only the latest title is kept for views attached later. */
public class RearrangeAddressView$$State$SetTitleCommand extends ViewCommand<RearrangeAddressView> {
    public RearrangeAddressView$$State$SetTitleCommand(RearrangeAddressViewState viewState, String title) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.title = title;
    }

    @Override
    public void apply(RearrangeAddressView view) {
        view.setTitle(this.title);
    }

    public final String title;
}
