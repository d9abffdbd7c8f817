/*
 * Holds the select button's active flag for replay; the strategy keeps only the newest command of
 * this class, so a view that attaches later gets only the last state sent.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerView$$State$SetButtonStateCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;
    public final boolean isActive;

    public TimePickerView$$State$SetButtonStateCommand(TimePickerViewState viewState, boolean isActive) {
        super("setButtonState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.isActive = isActive;
    }

    @Override
    public void apply(TimePickerView view) {
        view.setButtonState(this.isActive);
    }
}
