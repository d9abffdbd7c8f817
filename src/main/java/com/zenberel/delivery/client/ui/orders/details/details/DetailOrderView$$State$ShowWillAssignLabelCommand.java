/*
 * Carries a label string to DetailOrderView.showWillAssignLabel. With AddToEndSingleStrategy a
 * newer command of this kind supersedes the queued one, so a newly attached view is given only the
 * latest label.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$ShowWillAssignLabelCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowWillAssignLabelCommand(DetailOrderViewState viewState, String label) {
        super("showWillAssignLabel", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.label = label;
    }

    final DetailOrderViewState viewState;
    public final String label;

    @Override
    public void apply(DetailOrderView object) {
        object.showWillAssignLabel(label);
    }
}
