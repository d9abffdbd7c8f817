/*
 * Queues the list of selectable dates for the picker view as a Moxy command tagged
 * displayAvailableDates. With AddToEndSingleStrategy, a newer date list replaces the queued one.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import java.util.List;

import app.ui.dateitems.DateViewItem;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$DisplayAvailableDatesCommand extends ViewCommand<SameDayTimePickerView> {

    /**
     * apply hands the view the same list object that was given to the constructor.
     */
    public final List<DateViewItem> dates;

    public SameDayTimePickerView$$State$DisplayAvailableDatesCommand(
            SameDayTimePickerViewState viewState,
            List<DateViewItem> dates) {
        super("displayAvailableDates", AddToEndSingleStrategy.class);
        this.viewState =viewState;
        this.dates = dates;
    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.displayAvailableDates(dates);
    }
}
