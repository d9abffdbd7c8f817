/*
 * Tells the picker view to stop its date-loading indicator, as a Moxy command tagged
 * hideAvailableDatesLoading. It carries no data, and AddToEndSingleStrategy keeps one queued
 * command of this kind.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$HideAvailableDatesLoadingCommand extends ViewCommand<SameDayTimePickerView> {


    public SameDayTimePickerView$$State$HideAvailableDatesLoadingCommand(
            SameDayTimePickerViewState viewState) {
        super("hideAvailableDatesLoading", AddToEndSingleStrategy.class);
        this.viewState =viewState;

    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.hideAvailableDatesLoading();
    }
}
