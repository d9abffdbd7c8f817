/*
 * Carries a dismiss request for the same-day picker view as a Moxy command tagged dismiss.
 * AddToEndSingleStrategy replaces an earlier queued command of this kind, and apply passes the
 * stored animated flag to the view's dismiss.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SameDayTimePickerView$$State$DismissCommand extends ViewCommand<SameDayTimePickerView> {

    public final boolean animated;

    public SameDayTimePickerView$$State$DismissCommand(
            SameDayTimePickerViewState viewState,
            boolean animated) {
        super("dismiss", AddToEndSingleStrategy.class);
        this.viewState =viewState;
        this.animated = animated;
    }

    final SameDayTimePickerViewState viewState;

    @Override
    public void apply(SameDayTimePickerView sameDayTimePickerView) {
            sameDayTimePickerView.dismiss(animated);
    }
}
