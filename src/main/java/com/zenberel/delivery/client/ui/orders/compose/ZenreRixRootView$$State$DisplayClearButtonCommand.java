/*
 * Records a displayClearButton() call under AddToEndSingleStrategy. A new send replaces the
 * earlier copy of this same class only, so the copy kept in the view state is replayed to views
 * that attach later.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$DisplayClearButtonCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$DisplayClearButtonCommand(ZenreRixRootViewState viewState) {
        super("displayClearButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.displayClearButton();
    }
}
