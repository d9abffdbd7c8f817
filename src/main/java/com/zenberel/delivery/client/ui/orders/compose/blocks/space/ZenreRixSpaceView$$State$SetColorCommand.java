/*
 * Wraps one setColor call in a Moxy command, so the view state can queue it and replay it on views
 * that attach later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixSpaceView$$State$SetColorCommand extends ViewCommand<com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceMvpView>
{
    public final int color;

    public ZenreRixSpaceView$$State$SetColorCommand(int color)
    {
        // AddToEndSingleStrategy keeps only the latest queued color, so a reattached view gets the
        // last color that was set.
        super("setColor", AddToEndSingleStrategy.class);
        this.color = color;
    }

    @Override
    public void apply(com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceMvpView mvpView)
    {
        mvpView.setColor(color);
    }
}
