/*
 * Records a dismiss call with its animated flag so Moxy can replay it on a view;
 * AddToEndSingleStrategy keeps at most one queued dismiss, replacing any earlier one.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerView$$State$DismissCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;
    public final boolean animated;

    public TimePickerView$$State$DismissCommand(TimePickerViewState viewState, boolean animated) {
        super("dismiss", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.animated = animated;
    }

    @Override
    public void apply(TimePickerView view) {
        view.dismiss(this.animated);
    }
}
