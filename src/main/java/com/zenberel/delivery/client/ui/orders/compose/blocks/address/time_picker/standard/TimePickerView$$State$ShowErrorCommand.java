/*
 * Keeps the error text for replay; only the newest queued showError survives, and because
 * HideErrorCommand is a different class it does not remove this one, so both can be replayed in
 * order.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerView$$State$ShowErrorCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;
    public final String errorText;

    public TimePickerView$$State$ShowErrorCommand(TimePickerViewState viewState, String errorText) {
        super("showError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.errorText = errorText;
    }

    @Override
    public void apply(TimePickerView view) {
        view.showError(this.errorText);
    }
}
