/*
 * Holds SameDayTimePickerFragment.Parameters for one request; apply hands them to
 * showSameDayTimePicker on the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$OpenSameDayTimePickerCommand extends ViewCommand<ZenreRixAddressView> {
    /**
     * Passed to the view as given; not copied or checked here.
     */
    public final SameDayTimePickerFragment.Parameters parameters;

    public ZenreRixAddressView$$State$OpenSameDayTimePickerCommand(ZenreRixAddressViewState viewState, SameDayTimePickerFragment.Parameters parameters) {
      // Removed after its first execution, so a later reattach does not reopen the picker.
      super("openSameDayTimePicker", OneExecutionStateStrategy.class);
      this.parameters = parameters;
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.showSameDayTimePicker(this.parameters);
    }
}
