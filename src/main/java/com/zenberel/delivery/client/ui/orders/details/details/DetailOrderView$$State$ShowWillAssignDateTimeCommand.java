/*
 * Carries a willAssign string to DetailOrderView.showWillAssignDateTime. AddToEndSingleStrategy
 * replaces any older queued command of this kind, so a view that attaches later shows only the
 * last string passed, not earlier values.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowWillAssignDateTimeCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowWillAssignDateTimeCommand(DetailOrderViewState viewState, String willAssign) {
        super("showWillAssignDateTime", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.willAssign = willAssign;
    }

    final DetailOrderViewState viewState;
    public final String willAssign;

    @Override
    public void apply(DetailOrderView object) {
        object.showWillAssignDateTime(willAssign);
    }
}
