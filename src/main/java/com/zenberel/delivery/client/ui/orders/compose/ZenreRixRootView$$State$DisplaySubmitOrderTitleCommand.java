/*
 * Records the submit button title under AddToEndSingleStrategy. Each send drops the earlier
 * DisplaySubmitOrderTitleCommand and appends the new one. For example, after sending two titles in
 * turn, a view that attaches later gets only the second one.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$DisplaySubmitOrderTitleCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    public final String buttonTitle;

    public ZenreRixRootView$$State$DisplaySubmitOrderTitleCommand(ZenreRixRootViewState viewState, String buttonTitle) {
        super("displaySubmitOrderTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.buttonTitle = buttonTitle;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.displaySubmitOrderTitle(buttonTitle);
    }
}
