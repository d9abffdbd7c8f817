/*
 * Wraps one hint string, and apply hands it to setMatterHint on the view. AddToEndSingleStrategy
 * drops any older queued hint command, so only the latest hint is replayed.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixMatterView$$State$SetMatterHintCommand extends ViewCommand<ZenreRixMatterView> {
    public final String text;

    public ZenreRixMatterView$$State$SetMatterHintCommand(ZenreRixMatterViewState viewState, String text) {
        super("setMatterHint", AddToEndSingleStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(ZenreRixMatterView mvpView) {
        mvpView.setMatterHint(text);
    }
}
