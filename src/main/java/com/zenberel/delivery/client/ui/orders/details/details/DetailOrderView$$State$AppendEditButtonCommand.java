/*
 * Carries the edit button label to DetailOrderView.appendEditButton. AddToEndSingleStrategy
 * replaces any earlier queued command of this kind, so after several calls a view that attaches
 * later receives only the last editButtonText passed in.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$AppendEditButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$AppendEditButtonCommand(DetailOrderViewState viewState, String editButtonText) {
        super("appendEditButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.editButtonText = editButtonText;
    }

    final DetailOrderViewState viewState;
    public final String editButtonText;

    @Override
    public void apply(DetailOrderView object) {
        object.appendEditButton(editButtonText);
    }
}
