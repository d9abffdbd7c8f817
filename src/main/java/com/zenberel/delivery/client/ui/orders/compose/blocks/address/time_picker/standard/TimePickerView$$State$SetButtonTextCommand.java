/*
 * Captures the button text for replay; with AddToEndSingleStrategy only the latest text stays
 * queued, so setting "A" and then "B" replays only "B".
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerView$$State$SetButtonTextCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;
    public final String text;

    public TimePickerView$$State$SetButtonTextCommand(TimePickerViewState viewState, String text) {
        super("setButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TimePickerView view) {
        view.setButtonText(this.text);
    }
}
