/*
 * Captures one displayCargoDimensions call and its text, so the view state can queue it and apply
 * it to any view later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixCargoDimensionsView$$State$DisplayCargoDimensionsCommand extends ViewCommand<CargoDimensionsView> {
    final CargoDimensionsViewState state;

    public final CharSequence cargoDimensions;

    public ZenreRixCargoDimensionsView$$State$DisplayCargoDimensionsCommand(CargoDimensionsViewState state, CharSequence cargoDimensions) {
        // With AddToEndSingleStrategy, an earlier queued command of this kind is dropped, so
        // replay shows only the newest dimensions.
        super("displayCargoDimensions", AddToEndSingleStrategy.class);
        this.state = state;
        this.cargoDimensions = cargoDimensions;
    }

    @Override
    public void apply(CargoDimensionsView mvpView) {
        mvpView.displayCargoDimensions(this.cargoDimensions);
    }
}
