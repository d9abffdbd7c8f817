/*
 * Captures one setCargoDimensionsHint call and its hint text, so the view state can queue and
 * replay it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixCargoDimensionsView$$State$SetCargoDimensionsHintCommand extends ViewCommand<CargoDimensionsView> {
    final CargoDimensionsViewState state;

    public final String text;

    public ZenreRixCargoDimensionsView$$State$SetCargoDimensionsHintCommand(CargoDimensionsViewState state, String text) {
        // AddToEndSingleStrategy keeps just the latest hint command in the queue, so replay sets
        // only the last hint.
        super("setCargoDimensionsHint", AddToEndSingleStrategy.class);
        this.state = state;
        this.text = text;
    }

    @Override
    public void apply(CargoDimensionsView mvpView) {
        mvpView.setCargoDimensionsHint(this.text);
    }
}
