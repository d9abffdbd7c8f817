/*
 * Carries the courier label and the self-employed badge text to DetailOrderView.setCourierLabel as
 * one unit. AddToEndSingleStrategy keeps only the newest pair queued, so a view attached later
 * receives both strings from the same call rather than a mix of calls.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetCourierLabelCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetCourierLabelCommand(DetailOrderViewState viewState, String label, String selfEmployedBadge) {
        super("setCourierLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.label = label;
        this.selfEmployedBadge = selfEmployedBadge;
    }

    final DetailOrderViewState viewState;
    public final String label;
    public final String selfEmployedBadge;

    @Override
    public void apply(DetailOrderView object) {
        object.setCourierLabel(label, selfEmployedBadge);
    }
}
