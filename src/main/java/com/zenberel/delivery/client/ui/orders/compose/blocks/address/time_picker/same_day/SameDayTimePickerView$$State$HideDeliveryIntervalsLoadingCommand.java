/*
 * Tells the view to hide the interval-loading indicator, via a Moxy command tagged
 * hideDeliveryIntervalsLoading. It takes no arguments, and under AddToEndSingleStrategy one copy
 * at most stays queued.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$HideDeliveryIntervalsLoadingCommand extends ViewCommand<SameDayTimePickerView> {


    public SameDayTimePickerView$$State$HideDeliveryIntervalsLoadingCommand(
            SameDayTimePickerViewState viewState) {
        super("hideDeliveryIntervalsLoading", AddToEndSingleStrategy.class);
        this.viewState =viewState;

    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.hideDeliveryIntervalsLoading();
    }
}
