/*
 * Sets the select button's label through a Moxy command tagged displaySelectButtonText.
 * AddToEndSingleStrategy leaves only the newest label command queued, so the view is restored with
 * the last text sent.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$DisplaySelectButtonTextCommand extends ViewCommand<SameDayTimePickerView> {

    public final String text;

    public SameDayTimePickerView$$State$DisplaySelectButtonTextCommand(
            SameDayTimePickerViewState viewState,
            String text) {
        super("displaySelectButtonText", AddToEndSingleStrategy.class);
        this.viewState =viewState;
        this.text = text;
    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.displaySelectButtonText(text);
    }
}
