package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * This is executed once, so a view that attaches later does not receive vibrate again on
 * replay.
 */
public class TimePickerView$$State$VibrateCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;

    public TimePickerView$$State$VibrateCommand(TimePickerViewState viewState) {
        super("vibrate", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TimePickerView view) {
        view.vibrate();
    }
}
