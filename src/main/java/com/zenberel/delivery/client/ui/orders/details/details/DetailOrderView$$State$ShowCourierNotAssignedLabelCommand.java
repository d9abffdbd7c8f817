/*
 * Carries the text for the courier-not-assigned label to
 * DetailOrderView.showCourierNotAssignedLabel. AddToEndSingleStrategy replaces any earlier queued
 * command of this kind, so a view attached afterwards sees only the last text passed.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowCourierNotAssignedLabelCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowCourierNotAssignedLabelCommand(DetailOrderViewState viewState, String text) {
        super("showCourierNotAssignedLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final DetailOrderViewState viewState;
    public final String text;

    @Override
    public void apply(DetailOrderView object) {
        object.showCourierNotAssignedLabel(text);
    }
}
