/*
 * Clears the picker view's error display through a Moxy command tagged hideError. It takes no
 * arguments and is queued with AddToEndSingleStrategy.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$HideErrorCommand extends ViewCommand<SameDayTimePickerView> {


    public SameDayTimePickerView$$State$HideErrorCommand(
            SameDayTimePickerViewState viewState) {
        super("hideError", AddToEndSingleStrategy.class);
        this.viewState =viewState;

    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.hideError();
    }
}
