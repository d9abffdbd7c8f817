package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * This is queued like the state commands, so a view that attaches later also receives vibrate on
 * replay.
 */
public class TimePickerView$$State$VibrateCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;

    public TimePickerView$$State$VibrateCommand(TimePickerViewState viewState) {
        super("vibrate", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TimePickerView view) {
        view.vibrate();
    }
}
