/*
 * Carries an int pointNumber to DetailOrderView.setActivePoint. AddToEndSingleStrategy replaces
 * any earlier queued command of this kind, so after setActivePoint(1) and then setActivePoint(2) a
 * later-attached view receives only 2.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetActivePointCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetActivePointCommand(DetailOrderViewState viewState, int pointNumber) {
        super("setActivePoint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.pointNumber = pointNumber;
    }

    final DetailOrderViewState viewState;
    public final int pointNumber;

    @Override
    public void apply(DetailOrderView object) {
        object.setActivePoint(pointNumber);
    }
}
