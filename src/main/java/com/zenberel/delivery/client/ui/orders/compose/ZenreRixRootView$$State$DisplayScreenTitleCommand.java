/*
 * Records the screen title under AddToEndSingleStrategy. Each send replaces the earlier
 * DisplayScreenTitleCommand, so the view state keeps one title and a view that attaches later gets
 * the last one set.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$DisplayScreenTitleCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    /**
     * A null is kept and passed on to displayScreenTitle as given.
     */
    public final String screenTitle;

    public ZenreRixRootView$$State$DisplayScreenTitleCommand(ZenreRixRootViewState viewState, String screenTitle) {
        super("displayScreenTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.screenTitle = screenTitle;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.displayScreenTitle(screenTitle);
    }
}
