/*
 * Wraps one setText call in a Moxy command so the view state can queue the text and replay it to
 * views that attach later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixSubtitleView$$State$SetTextCommand extends ViewCommand<com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleMvpView>
{
    public final String text;

    public ZenreRixSubtitleView$$State$SetTextCommand(String text)
    {
        // AddToEndSingleStrategy keeps only the latest text in the queue, so a reattached view
        // shows the most recent value.
        super("setText", AddToEndSingleStrategy.class);
        this.text = text;
    }

    @Override
    public void apply(com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleMvpView mvpView)
    {
        mvpView.setText(text);
    }
}
