/*
 * Carries a start and a minimum required time as Joda LocalDateTime values for
 * updateTimePickerMinRequiredTime.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.joda.time.LocalDateTime;

public class ZenreRixAddressView$$State$UpdateTimePickerMinRequredTimeCommand extends ViewCommand<ZenreRixAddressView> {
    public final LocalDateTime minRequiredTimeStart;
    public final LocalDateTime minRequiredTime;

    public ZenreRixAddressView$$State$UpdateTimePickerMinRequredTimeCommand(ZenreRixAddressViewState viewState, LocalDateTime minRequiredTimeStart, LocalDateTime minRequiredTime) {
      // One-execution: the values are sent once and dropped, so a reattached view does not get
      // them again.
      super("updateTimePickerMinRequredTime", OneExecutionStateStrategy.class);
      this.minRequiredTimeStart = minRequiredTimeStart;
      this.minRequiredTime = minRequiredTime;
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      // Argument order matters: both are LocalDateTime, so swapping them would still compile.
      mvpView.updateTimePickerMinRequiredTime(this.minRequiredTimeStart, this.minRequiredTime);
    }
}
