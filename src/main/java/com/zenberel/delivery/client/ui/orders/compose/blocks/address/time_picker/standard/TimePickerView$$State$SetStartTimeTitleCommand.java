/*
 * Queues the start time title for replay through setStartTimeTitle; each new command removes the
 * earlier queued one, so a view that attaches later sees only the newest text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerView$$State$SetStartTimeTitleCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;
    public final String text;

    public TimePickerView$$State$SetStartTimeTitleCommand(TimePickerViewState viewState, String text) {
        super("setStartTimeTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TimePickerView view) {
        view.setStartTimeTitle(this.text);
    }
}
