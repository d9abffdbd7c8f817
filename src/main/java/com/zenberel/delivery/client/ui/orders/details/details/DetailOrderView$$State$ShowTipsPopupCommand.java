/*
 * Carries popup text to DetailOrderView.showTipsPopup. OneExecutionStateStrategy removes the
 * command after it has been applied, so the popup is shown once and not reopened when a view is
 * recreated.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderView$$State$ShowTipsPopupCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowTipsPopupCommand(DetailOrderViewState viewState, String text) {
        super("showTipsPopup", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final DetailOrderViewState viewState;
    public final String text;

    @Override
    public void apply(DetailOrderView object) {
        object.showTipsPopup(text);
    }
}
