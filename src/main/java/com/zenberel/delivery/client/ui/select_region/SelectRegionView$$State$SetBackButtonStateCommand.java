/*
 * Holds a back-button visibility flag so the Moxy view state can replay it to SelectRegionView.
 */
package com.zenberel.delivery.client.ui.select_region;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SelectRegionView$$State$SetBackButtonStateCommand extends ViewCommand<SelectRegionView> {
    final SelectRegionViewState viewState;
    public final boolean isVisible;

    public SelectRegionView$$State$SetBackButtonStateCommand(SelectRegionViewState viewState, boolean isVisible) {
        // A new value replaces the queued one, so a view that attaches later applies only the
        // latest visibility.
        super("setBackButtonState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.isVisible = isVisible;
    }

    @Override
    public void apply(SelectRegionView mvpView) {
        mvpView.setBackButtonState(this.isVisible);
    }
}
