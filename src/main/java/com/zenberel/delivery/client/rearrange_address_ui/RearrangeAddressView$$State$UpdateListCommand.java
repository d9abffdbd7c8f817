package com.zenberel.delivery.client.rearrange_address_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** A refresh runs once; a reattached view is rebuilt from the latest items instead. */
public class RearrangeAddressView$$State$UpdateListCommand extends ViewCommand<RearrangeAddressView> {
    public RearrangeAddressView$$State$UpdateListCommand(RearrangeAddressViewState viewState) {
        super("updateList", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(RearrangeAddressView view) {
        view.updateList();
    }

}
