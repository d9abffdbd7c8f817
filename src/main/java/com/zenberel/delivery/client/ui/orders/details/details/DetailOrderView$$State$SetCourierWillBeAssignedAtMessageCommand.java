/*
 * Carries a message string to DetailOrderView.setCourierWillBeAssignedAtMessage. Under
 * AddToEndSingleStrategy a repeated call replaces the queued command, so a view attached
 * afterwards replays only the last message rather than each one in turn.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetCourierWillBeAssignedAtMessageCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetCourierWillBeAssignedAtMessageCommand(DetailOrderViewState viewState, String message) {
        super("setCourierWillBeAssignedAtMessage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    final DetailOrderViewState viewState;
    public final String message;

    @Override
    public void apply(DetailOrderView object) {
        object.setCourierWillBeAssignedAtMessage(message);
    }
}
