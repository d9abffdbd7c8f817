/*
 * Carries an error text to SelectRegionView.showErrorMessage through the Moxy command queue.
 */
package com.zenberel.delivery.client.ui.select_region;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SelectRegionView$$State$ShowErrorMessageCommand extends ViewCommand<SelectRegionView> {
    final SelectRegionViewState viewState;
    public final String text;

    public SelectRegionView$$State$ShowErrorMessageCommand(SelectRegionViewState viewState, String text) {
        // The command is removed after one delivery, so the same message is not shown again when
        // the view is recreated.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(SelectRegionView mvpView) {
        mvpView.showErrorMessage(this.text);
    }
}
