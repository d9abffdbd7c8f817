/*
 * Asks ZenreRixRootView to scroll to one block under OneExecutionStateStrategy. The command runs
 * once on an attached view and is then removed, so a view that attaches later does not scroll
 * again.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$ScrollToBlockCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    /**
     * Kept by reference and passed as given; the view works with the same block object the caller
     * supplied.
     */
    public final ZenreRixBlock block;

    public ZenreRixRootView$$State$ScrollToBlockCommand(ZenreRixRootViewState viewState, ZenreRixBlock block) {
        super("scrollToBlock", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.block = block;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.scrollToBlock(block);
    }
}
