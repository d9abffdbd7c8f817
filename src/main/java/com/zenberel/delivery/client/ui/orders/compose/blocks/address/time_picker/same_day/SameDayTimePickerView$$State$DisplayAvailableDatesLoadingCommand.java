/*
 * Tells the picker view to show its date-loading state, as a Moxy command tagged
 * displayAvailableDatesLoading. It carries no data, and under AddToEndSingleStrategy at most one
 * such command stays queued for replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$DisplayAvailableDatesLoadingCommand extends ViewCommand<SameDayTimePickerView> {


    public SameDayTimePickerView$$State$DisplayAvailableDatesLoadingCommand(
            SameDayTimePickerViewState viewState) {
        super("displayAvailableDatesLoading", AddToEndSingleStrategy.class);
        this.viewState =viewState;

    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.displayAvailableDatesLoading();
    }
}
