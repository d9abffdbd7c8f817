/*
 * Records a setText call as a Moxy view command that keeps its text argument.
 * AddToEndSingleStrategy removes any earlier command of this type before queuing this one, so a
 * newly attached view receives only the most recent text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRearrangeAddressView$$State$SetTextCommand extends ViewCommand<ZenreRixRearrangeAddressView> {
    public ZenreRixRearrangeAddressView$$State$SetTextCommand(ZenreRixRearrangeAddressViewState viewState, String text) {
        super("setText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final ZenreRixRearrangeAddressViewState viewState;

    public final String text;

    @Override
    public void apply(ZenreRixRearrangeAddressView mvpView) {
        mvpView.setText(text);
    }
}
