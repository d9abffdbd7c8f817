package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$ShowAlvoVikCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$ShowAlvoVikCommand(DetailOrderViewState viewState) {
        // No data travels with this command. showAlvoVik runs once and the command is
        // then removed from the queue.
        super("showAlvoVik", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showAlvoVik();
    }
}
