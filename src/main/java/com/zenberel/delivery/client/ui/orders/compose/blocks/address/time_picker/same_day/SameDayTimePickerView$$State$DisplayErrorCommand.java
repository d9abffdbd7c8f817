/*
 * Delivers an error message to the picker view as a Moxy command tagged displayError. Under
 * AddToEndSingleStrategy, a newer error replaces a queued older one of this kind.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$DisplayErrorCommand extends ViewCommand<SameDayTimePickerView> {

    /**
     * The text is shown exactly as passed in; this class does not format or check it.
     */
    public final String errorText;

    public SameDayTimePickerView$$State$DisplayErrorCommand(
            SameDayTimePickerViewState viewState,
            String errorText) {
        super("displayError", AddToEndSingleStrategy.class);
        this.viewState =viewState;
        this.errorText = errorText;
    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.displayError(errorText);
    }
}
