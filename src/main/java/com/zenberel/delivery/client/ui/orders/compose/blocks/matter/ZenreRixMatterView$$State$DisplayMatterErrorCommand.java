/*
 * Wraps an error text, and apply hands it to displayMatterError on the view.
 * AddToEndSingleStrategy drops any older queued error command, so a newly attached view replays
 * only the latest error.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixMatterView$$State$DisplayMatterErrorCommand extends ViewCommand<ZenreRixMatterView> {
    public final CharSequence error;

    public ZenreRixMatterView$$State$DisplayMatterErrorCommand(ZenreRixMatterViewState viewState, CharSequence error) {
        super("displayMatterError", AddToEndSingleStrategy.class);
        this.error = error;
    }

    @Override
    public void apply(ZenreRixMatterView mvpView) {
        mvpView.displayMatterError(error);
    }
}
