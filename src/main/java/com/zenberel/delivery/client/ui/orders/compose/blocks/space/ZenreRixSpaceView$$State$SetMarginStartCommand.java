/*
 * Wraps one setMarginStart call in a Moxy command. The width and color travel together, so a
 * replay restores both in one call.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixSpaceView$$State$SetMarginStartCommand extends ViewCommand<com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceMvpView>
{
    public final int widthDp;
    public final int color;

    public ZenreRixSpaceView$$State$SetMarginStartCommand(int widthDp, int color)
    {
        // AddToEndSingleStrategy keeps only the newest margin command in the queue, so older width
        // and color pairs are never replayed.
        super("setMarginStart", AddToEndSingleStrategy.class);
        this.widthDp = widthDp;
        this.color = color;
    }

    @Override
    public void apply(com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceMvpView mvpView)
    {
        mvpView.setMarginStart(widthDp, color);
    }
}
