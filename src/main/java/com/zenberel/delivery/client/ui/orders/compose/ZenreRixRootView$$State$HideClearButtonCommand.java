/*
 * Records hideClearButton() under AddToEndSingleStrategy. Commands are matched by class, so a
 * queued DisplayClearButtonCommand stays. For example, after display then hide, a replay shows the
 * button and then hides it.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$HideClearButtonCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$HideClearButtonCommand(ZenreRixRootViewState viewState) {
        super("hideClearButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.hideClearButton();
    }
}
