/*
 * Holds the additional action items and passes them to showAdditionalActionsDialog on the attached
 * view. The one-execution strategy removes the command after it runs, so the dialog is not reshown
 * after reattachment.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$ShowAdditionalActionsDialogCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    /**
     * The wildcard lets a list of any AdditionalAction subtype be stored and passed on without
     * copying.
     */
    public final List<? extends AdditionalAction> additionalActionItems;

    public DetailOrderFlowView$$State$ShowAdditionalActionsDialogCommand(DetailOrderViewState viewState, List<? extends AdditionalAction> additionalActionItems) {
        super("showAdditionalActionsDialog", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.additionalActionItems = additionalActionItems;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showAdditionalActionsDialog(this.additionalActionItems);
    }
}
