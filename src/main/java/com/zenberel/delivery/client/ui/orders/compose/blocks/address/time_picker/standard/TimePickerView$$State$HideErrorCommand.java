/*
 * Records a hideError call for the view queue; under AddToEndSingleStrategy a new one removes any
 * earlier queued hideError and goes to the end.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerView$$State$HideErrorCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;

    public TimePickerView$$State$HideErrorCommand(TimePickerViewState viewState) {
        super("hideError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TimePickerView view) {
        view.hideError();
    }
}
