/*
 * Sends the form's block list to ZenreRixRootView.displayForm under OneExecutionStateStrategy. The
 * list is applied once to an attached view and then leaves the view state, so a view that attaches
 * later gets no form from this command.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$DisplayFormCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    /**
     * Holds the same list the caller passed; the caller's later changes to that list show up in
     * whatever apply hands over.
     */
    public final List<? extends ZenreRixBlock> blocks;

    public ZenreRixRootView$$State$DisplayFormCommand(ZenreRixRootViewState viewState, List<? extends ZenreRixBlock> blocks) {
        super("displayForm", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.blocks = blocks;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        // The raw List cast drops the wildcard so the stored list can be passed on. Only the
        // reference is cast, not the elements, so no copy is made and element types are not
        // checked here.
        view.displayForm((List) blocks);
    }
}
