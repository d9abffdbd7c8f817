/*
 * Marks a date as selected in the picker view through a Moxy command tagged selectDate.
 * AddToEndSingleStrategy keeps only the newest selection of this kind for replay to an attaching
 * view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$SelectDateCommand extends ViewCommand<SameDayTimePickerView> {

    /**
     * This is the index into the date list, passed unchanged to the view's selectDate.
     */
    public final int position;

    public SameDayTimePickerView$$State$SelectDateCommand(
            SameDayTimePickerViewState viewState,
            int position) {
        super("selectDate", AddToEndSingleStrategy.class);
        this.viewState =viewState;
        this.position = position;
    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.selectDate(position);
    }
}
