/*
 * Asks the picker view to show that intervals are loading, as a Moxy command tagged
 * displayDeliveryIntervalsLoading. It has no arguments, and AddToEndSingleStrategy keeps a single
 * queued copy of this kind.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$DisplayDeliveryIntervalsLoadingCommand extends ViewCommand<SameDayTimePickerView> {


    public SameDayTimePickerView$$State$DisplayDeliveryIntervalsLoadingCommand(
            SameDayTimePickerViewState viewState) {
        super("displayDeliveryIntervalsLoading", AddToEndSingleStrategy.class);
        this.viewState =viewState;

    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.displayDeliveryIntervalsLoading();
    }
}
