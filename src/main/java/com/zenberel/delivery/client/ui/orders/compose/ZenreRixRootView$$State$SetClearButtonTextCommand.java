/*
 * Records the clear button text under AddToEndSingleStrategy. Each send replaces the earlier
 * SetClearButtonTextCommand, so a view that attaches later gets only the last text, even if the
 * button was hidden after it was set.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$SetClearButtonTextCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    public final String text;

    public ZenreRixRootView$$State$SetClearButtonTextCommand(ZenreRixRootViewState viewState, String text) {
        super("setClearButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.setClearButtonText(text);
    }
}
