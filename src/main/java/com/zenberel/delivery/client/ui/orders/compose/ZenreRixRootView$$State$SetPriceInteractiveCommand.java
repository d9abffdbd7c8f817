package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Only the latest flag is kept for replay, so a newly attached view gets the current state.
 */
public class ZenreRixRootView$$State$SetPriceInteractiveCommand extends ViewCommand<ZenreRixRootView> {
    public final boolean interactive;

    public ZenreRixRootView$$State$SetPriceInteractiveCommand(boolean interactive) {
        super("setPriceInteractive", AddToEndSingleStrategy.class);
        this.interactive = interactive;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.setPriceInteractive(interactive);
    }
}
