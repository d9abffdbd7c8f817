/*
 * Carries the button text to DetailOrderView.showShareTrackingLinkButton. AddToEndSingleStrategy
 * keeps a single queued command of this kind, so after repeated calls a view attached later
 * receives only the latest text.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowShareTrackingLinkButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowShareTrackingLinkButtonCommand(DetailOrderViewState viewState, String text) {
        super("showShareTrackingLinkButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final DetailOrderViewState viewState;
    public final String text;

    @Override
    public void apply(DetailOrderView object) {
        object.showShareTrackingLinkButton(text);
    }
}
