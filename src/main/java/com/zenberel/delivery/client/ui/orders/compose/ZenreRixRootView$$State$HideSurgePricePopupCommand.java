/*
 * Asks ZenreRixRootView to hide the popup under OneExecutionStateStrategy, with a flag that
 * chooses animation. The command runs once on an attached view and is then removed, so a view that
 * reattaches gets no hide call from it.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$HideSurgePricePopupCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    public final boolean animated;

    public ZenreRixRootView$$State$HideSurgePricePopupCommand(ZenreRixRootViewState viewState, boolean animated) {
        super("hideSurgePricePopup", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.animated = animated;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        // The flag passes through unchanged; what true or false does is up to the view.
        view.hideSurgePricePopup(animated);
    }
}
