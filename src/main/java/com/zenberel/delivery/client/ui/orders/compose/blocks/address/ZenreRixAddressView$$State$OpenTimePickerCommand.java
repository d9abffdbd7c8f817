/*
 * Holds TimePickerFragment.Parameters for one openTimePicker request and passes them to the view
 * in apply.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$OpenTimePickerCommand extends ViewCommand<ZenreRixAddressView> {
    public final TimePickerFragment.Parameters parameters;

    public ZenreRixAddressView$$State$OpenTimePickerCommand(ZenreRixAddressViewState viewState, TimePickerFragment.Parameters parameters) {
      // One-execution: kept only until a view has run it, so the picker is not reopened on
      // reattach.
      super("openTimePicker", OneExecutionStateStrategy.class);
      this.parameters = parameters;
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.openTimePicker(this.parameters);
    }
}
