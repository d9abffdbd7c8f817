/*
 * Marks a delivery interval as chosen in the picker view, using a Moxy command tagged
 * selectDeliveryInterval. Under AddToEndSingleStrategy, a later selection replaces the queued one.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$SelectDeliveryIntervalCommand extends ViewCommand<SameDayTimePickerView> {

    /**
     * This is the interval's index, passed unchanged to selectDeliveryInterval; this class does
     * not check its range.
     */
    public final int position;

    public SameDayTimePickerView$$State$SelectDeliveryIntervalCommand(
            SameDayTimePickerViewState viewState,
            int position) {
        super("selectDeliveryInterval", AddToEndSingleStrategy.class);
        this.viewState =viewState;
        this.position = position;
    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.selectDeliveryInterval(position);
    }
}
