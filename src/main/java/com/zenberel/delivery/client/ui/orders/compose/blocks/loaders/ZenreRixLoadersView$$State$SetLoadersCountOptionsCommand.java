/*
 * Wraps a list of loader count options, and apply passes that same list to setLoadersCountOptions
 * on the view. AddToEndSingleStrategy keeps only the newest queued command of this kind, so only
 * the latest list is replayed.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.loaders;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixLoadersView$$State$SetLoadersCountOptionsCommand extends ViewCommand<ZenreRixLoadersView> {
    public final List<LoaderCountOption> options;

    public ZenreRixLoadersView$$State$SetLoadersCountOptionsCommand(ZenreRixLoadersViewState viewState, List<LoaderCountOption> options) {
        super("setLoadersCountOptions", AddToEndSingleStrategy.class);
        this.options = options;
    }

    @Override
    public void apply(ZenreRixLoadersView mvpView) {
        mvpView.setLoadersCountOptions(options);
    }
}
