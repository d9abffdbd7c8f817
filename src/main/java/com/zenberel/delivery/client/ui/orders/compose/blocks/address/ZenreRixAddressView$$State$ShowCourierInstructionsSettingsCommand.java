/*
 * Command without data; apply calls showCourierInstructionsSettings on the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$ShowCourierInstructionsSettingsCommand extends ViewCommand<ZenreRixAddressView> {
    public ZenreRixAddressView$$State$ShowCourierInstructionsSettingsCommand(ZenreRixAddressViewState viewState) {
      // Kept only until one execution, after which reattaching views do not see it again.
      super("showCourierInstructionsSettings", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.showCourierInstructionsSettings();
    }
}
