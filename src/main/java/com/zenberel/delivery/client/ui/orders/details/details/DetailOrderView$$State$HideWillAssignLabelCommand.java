/*
 * Tells the view to hide the will-assign label. Using AddToEndSingleStrategy, one copy of this
 * command remains queued and is replayed whenever a view attaches, keeping the label hidden after
 * recreation.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideWillAssignLabelCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideWillAssignLabelCommand(DetailOrderViewState viewState) {
        super("hideWillAssignLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideWillAssignLabel();
    }
}
