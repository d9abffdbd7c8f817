/*
 * Carries the address items captured when the command was created and hands them unchanged to
 * openAddressesScreen. It runs once, waiting for a view if none is attached, then leaves the
 * queue.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import java.util.List;

import kotlin.Pair;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$OpenAddressesScreenCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final List<Pair<Integer, String>> addressItems;

    public DetailOrderFlowView$$State$OpenAddressesScreenCommand(DetailOrderViewState viewState, List<Pair<Integer, String>> addressItems) {
        super("openAddressesScreen", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        // Only the reference is stored, so changes made to the list before apply runs show up on
        // screen.
        this.addressItems = addressItems;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.openAddressesScreen(this.addressItems);
    }
}
