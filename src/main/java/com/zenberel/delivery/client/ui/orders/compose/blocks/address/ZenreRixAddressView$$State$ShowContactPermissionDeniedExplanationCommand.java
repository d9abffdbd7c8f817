/*
 * Carries the explanation text plus the okText and cancelText strings, and passes all three in
 * that order to the view when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixAddressView$$State$ShowContactPermissionDeniedExplanationCommand extends ViewCommand<ZenreRixAddressView> {
    public final String text;
    public final String okText;
    public final String cancelText;

    public ZenreRixAddressView$$State$ShowContactPermissionDeniedExplanationCommand(ZenreRixAddressViewState viewState, String text, String okText, String cancelText) {
      // One-execution: delivered to a view once, then dropped, so a reattach does not bring it
      // back.
      super("showContactPermissionDeniedExplanation", OneExecutionStateStrategy.class);
      this.text = text;
      this.okText = okText;
      this.cancelText = cancelText;
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.showContactPermissionDeniedExplanation(this.text, this.okText, this.cancelText);
    }
}
