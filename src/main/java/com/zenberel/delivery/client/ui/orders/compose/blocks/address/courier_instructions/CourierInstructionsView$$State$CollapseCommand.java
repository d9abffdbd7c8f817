/*
 * Carries a collapse request to a courier instructions view; applying it calls the view's collapse
 * method with no arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CourierInstructionsView$$State$CollapseCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$CollapseCommand(CourierInstructionsViewState viewState) {
        // Under the one-execution strategy the collapse runs once on an attached view and is not
        // replayed when a view attaches again later.
        super("collapse", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.collapse();
    }
}
