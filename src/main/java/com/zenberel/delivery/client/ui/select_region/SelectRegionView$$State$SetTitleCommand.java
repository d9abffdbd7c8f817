/*
 * Carries a title text to SelectRegionView.setTitle through the Moxy command queue.
 */
package com.zenberel.delivery.client.ui.select_region;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SelectRegionView$$State$SetTitleCommand extends ViewCommand<SelectRegionView> {
    final SelectRegionViewState viewState;
    public final String text;

    public SelectRegionView$$State$SetTitleCommand(SelectRegionViewState viewState, String text) {
        // Only the last title is kept in the queue, so a reattached view gets that one and not the
        // earlier titles.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(SelectRegionView mvpView) {
        mvpView.setTitle(this.text);
    }
}
