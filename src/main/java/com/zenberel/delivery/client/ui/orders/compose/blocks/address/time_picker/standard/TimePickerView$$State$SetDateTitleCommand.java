/*
 * Keeps the date title text for replay on attach; a newer setDateTitle replaces the queued one, so
 * only the last title sent reaches a view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerView$$State$SetDateTitleCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;
    public final String text;

    public TimePickerView$$State$SetDateTitleCommand(TimePickerViewState viewState, String text) {
        super("setDateTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(TimePickerView view) {
        view.setDateTitle(this.text);
    }
}
