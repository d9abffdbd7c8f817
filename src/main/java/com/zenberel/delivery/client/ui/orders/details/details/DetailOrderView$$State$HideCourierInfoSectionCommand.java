/*
 * Tells the view to hide the whole courier info section. AddToEndSingleStrategy keeps only the
 * newest copy of this command queued, and that copy is replayed when a view attaches later,
 * keeping the section hidden.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideCourierInfoSectionCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideCourierInfoSectionCommand(DetailOrderViewState viewState) {
        super("hideCourierInfoSection", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideCourierInfoSection();
    }
}
