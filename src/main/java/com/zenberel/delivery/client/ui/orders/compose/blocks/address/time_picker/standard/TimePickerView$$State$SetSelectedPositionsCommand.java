/*
 * Bundles the date, start and finish positions into one command, so they are replayed together and
 * a newer call replaces all three at once under AddToEndSingleStrategy.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class TimePickerView$$State$SetSelectedPositionsCommand extends ViewCommand<TimePickerView> {
    final TimePickerViewState viewState;
    /**
     * Because these are boxed Integer fields, null can be passed, and apply hands each value to
     * setSelectedPositions as stored, with no null or range check.
     */
    public final Integer dateSelectedPosition;
    public final Integer startSelectedPosition;
    public final Integer finishSelectedPosition;

    public TimePickerView$$State$SetSelectedPositionsCommand(TimePickerViewState viewState, Integer dateSelectedPosition, Integer startSelectedPosition, Integer finishSelectedPosition) {
        super("setSelectedPositions", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.dateSelectedPosition = dateSelectedPosition;
        this.startSelectedPosition = startSelectedPosition;
        this.finishSelectedPosition = finishSelectedPosition;
    }

    @Override
    public void apply(TimePickerView view) {
        view.setSelectedPositions(this.dateSelectedPosition, this.startSelectedPosition, this.finishSelectedPosition);
    }
}
