/*
 * Queues an exit request for SelectRegionView through Moxy.
 */
package com.zenberel.delivery.client.ui.select_region;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SelectRegionView$$State$ExitCommand extends ViewCommand<SelectRegionView> {
    final SelectRegionViewState viewState;

    public SelectRegionView$$State$ExitCommand(SelectRegionViewState viewState) {
        // This is a one-shot command, so exit reaches a view once, even if it was sent while
        // detached, and is never replayed after it has run.
        super("exit", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(SelectRegionView mvpView) {
        mvpView.exit();
    }
}
