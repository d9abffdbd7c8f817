/*
 * Tells the view to show the courier info section. AddToEndSingleStrategy keeps one queued copy of
 * this command, replacing older ones, and replays it to any view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowCourierInfoSectionCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowCourierInfoSectionCommand(DetailOrderViewState viewState) {
        super("showCourierInfoSection", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.showCourierInfoSection();
    }
}
