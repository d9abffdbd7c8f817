/*
 * Tells the view to hide the will-assign date and time. AddToEndSingleStrategy keeps only the
 * newest copy of this command queued, so a view that attaches later also has it hidden on replay.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideWillAssignDateTimeCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideWillAssignDateTimeCommand(DetailOrderViewState viewState) {
        super("hideWillAssignDateTime", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideWillAssignDateTime();
    }
}
