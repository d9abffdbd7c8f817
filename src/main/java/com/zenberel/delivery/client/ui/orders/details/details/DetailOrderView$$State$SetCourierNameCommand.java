/*
 * Carries a courier name string to DetailOrderView.setCourierName. With AddToEndSingleStrategy a
 * newer command of this kind replaces the queued one, so a newly attached view shows only the last
 * name sent.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetCourierNameCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetCourierNameCommand(DetailOrderViewState viewState, String name) {
        super("setCourierName", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.name = name;
    }

    final DetailOrderViewState viewState;
    public final String name;

    @Override
    public void apply(DetailOrderView object) {
        object.setCourierName(name);
    }
}
