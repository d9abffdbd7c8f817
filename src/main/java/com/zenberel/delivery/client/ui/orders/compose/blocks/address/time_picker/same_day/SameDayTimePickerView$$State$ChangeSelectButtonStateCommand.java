/*
 * Records a request to enable or disable the select button as a Moxy view command tagged
 * changeSelectButtonState. Under AddToEndSingleStrategy, the view state keeps only the newest
 * command of this kind, so a view that attaches later receives just the latest enabled value.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$ChangeSelectButtonStateCommand extends ViewCommand<SameDayTimePickerView> {

    public final boolean enabled;

    public SameDayTimePickerView$$State$ChangeSelectButtonStateCommand(
            SameDayTimePickerViewState viewState,
            boolean enabled) {
        super("changeSelectButtonState", AddToEndSingleStrategy.class);
        this.viewState =viewState;
        this.enabled = enabled;
    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.changeSelectButtonState(enabled);
    }
}
