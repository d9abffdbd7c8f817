/*
 * Sends the popup text to ZenreRixRootView.displaySurgePricePopup under OneExecutionStateStrategy.
 * The command waits until a view is attached, runs once, and is then removed, so a view that
 * reattaches does not show the popup again.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$DisplaySurgePricePopupCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    public final String text;

    public ZenreRixRootView$$State$DisplaySurgePricePopupCommand(ZenreRixRootViewState viewState, String text) {
        super("displaySurgePricePopup", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        // The text is passed on unchanged, including a null.
        view.displaySurgePricePopup(text);
    }
}
