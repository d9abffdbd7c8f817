/*
 * Wraps one setHeight call, a height in dp, in a Moxy command that the view state queues and
 * replays.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixSpaceView$$State$SetHeightCommand extends ViewCommand<com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceMvpView>
{
    public final int heightDp;

    public ZenreRixSpaceView$$State$SetHeightCommand(int heightDp)
    {
        // AddToEndSingleStrategy drops any earlier queued height, so replay applies only the most
        // recent value.
        super("setHeight", AddToEndSingleStrategy.class);
        this.heightDp = heightDp;
    }

    @Override
    public void apply(com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceMvpView mvpView)
    {
        mvpView.setHeight(heightDp);
    }
}
