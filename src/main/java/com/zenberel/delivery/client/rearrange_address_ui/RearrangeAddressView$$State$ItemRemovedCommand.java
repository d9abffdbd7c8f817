package com.zenberel.delivery.client.rearrange_address_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** A row removal runs once; a reattached view is rebuilt from the latest items instead. */
public class RearrangeAddressView$$State$ItemRemovedCommand extends ViewCommand<RearrangeAddressView> {
    public RearrangeAddressView$$State$ItemRemovedCommand(RearrangeAddressViewState viewState, int position) {
        super("removeItem", OneExecutionStateStrategy.class);
        this.position = position;
    }

    @Override
    public void apply(RearrangeAddressView view) {
        view.removeItem(this.position);
    }

    public final int position;
}
