package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$ShowQuaroTecCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$ShowQuaroTecCommand(DetailOrderViewState viewState) {
        // Paired with closeQuaroTec. Neither replays, so a reattached view gets neither
        // showCloudTipsPanel nor hideCloudTips again.
        super("showQuaroTec", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showQuaroTec();
    }
}
