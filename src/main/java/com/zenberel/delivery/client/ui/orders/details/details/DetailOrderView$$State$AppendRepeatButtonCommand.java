/*
 * Carries the repeat button label to DetailOrderView.appendRepeatButton. With
 * AddToEndSingleStrategy a newer command of this kind supersedes the queued one, so a newly
 * attached view is given only the most recent repeatButtonText, not every value sent before.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$AppendRepeatButtonCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$AppendRepeatButtonCommand(DetailOrderViewState viewState, String repeatButtonText) {
        super("appendRepeatButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.repeatButtonText = repeatButtonText;
    }

    final DetailOrderViewState viewState;
    public final String repeatButtonText;

    @Override
    public void apply(DetailOrderView object) {
        object.appendRepeatButton(repeatButtonText);
    }
}
