/*
 * Queues the delivery intervals to show in the picker as a Moxy command tagged
 * displayAvailableDeliveryIntervals. AddToEndSingleStrategy keeps only the most recent interval
 * list of this kind, so a reattached view sees the latest one.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import java.util.List;

import app.dayinterval.DeliveryIntervalViewItem;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$DisplayAvailableDeliveryIntervalsCommand extends ViewCommand<SameDayTimePickerView> {

    /**
     * This is the object passed to the constructor, and apply forwards it unchanged to
     * displayAvailableDeliveryIntervals.
     */
    public final List<DeliveryIntervalViewItem> intervals;

    public SameDayTimePickerView$$State$DisplayAvailableDeliveryIntervalsCommand(
            SameDayTimePickerViewState viewState,
            List<DeliveryIntervalViewItem> intervals) {
        super("displayAvailableDeliveryIntervals", AddToEndSingleStrategy.class);
        this.viewState =viewState;
        this.intervals = intervals;
    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.displayAvailableDeliveryIntervals(intervals);
    }
}
