/*
 * Keeps the picker title for replay; under AddToEndSingleStrategy two setTitle calls leave only
 * the second in the queue for views attached later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerView$$State$SetTitleCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;
    public final String title;

    public TimePickerView$$State$SetTitleCommand(TimePickerViewState viewState, String title) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(TimePickerView view) {
        view.setTitle(this.title);
    }
}
