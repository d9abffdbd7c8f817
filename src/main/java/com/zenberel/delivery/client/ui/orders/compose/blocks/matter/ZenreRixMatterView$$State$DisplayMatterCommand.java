/*
 * Wraps the matter text, and apply hands it to displayMatter on the view. AddToEndSingleStrategy
 * drops any older queued command of this kind, so only the latest text is replayed.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixMatterView$$State$DisplayMatterCommand extends ViewCommand<ZenreRixMatterView> {
    public final CharSequence matter;

    public ZenreRixMatterView$$State$DisplayMatterCommand(ZenreRixMatterViewState viewState, CharSequence matter) {
        super("displayMatter", AddToEndSingleStrategy.class);
        this.matter = matter;
    }

    @Override
    public void apply(ZenreRixMatterView mvpView) {
        mvpView.displayMatter(matter);
    }
}
