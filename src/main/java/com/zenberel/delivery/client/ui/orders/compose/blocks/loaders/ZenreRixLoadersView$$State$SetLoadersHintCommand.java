/*
 * Wraps one hint string, and apply hands it to setLoadersHint on the view. AddToEndSingleStrategy
 * drops any older queued hint command, so a newly attached view gets only the latest hint.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.loaders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixLoadersView$$State$SetLoadersHintCommand extends ViewCommand<ZenreRixLoadersView> {
    public final String value;

    public ZenreRixLoadersView$$State$SetLoadersHintCommand(ZenreRixLoadersViewState viewState, String value) {
        super("setLoadersHint", AddToEndSingleStrategy.class);
        this.value = value;
    }

    @Override
    public void apply(ZenreRixLoadersView mvpView) {
        mvpView.setLoadersHint(value);
    }
}
