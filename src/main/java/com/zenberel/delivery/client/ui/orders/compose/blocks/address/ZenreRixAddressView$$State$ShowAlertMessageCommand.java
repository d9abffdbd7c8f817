/*
 * Pairs an AlertMessage with the AlertStyle to show it in, and in apply passes both to
 * showAlertMessage on the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.dialog.AlertMessage;
import ru.mibetec.base.ui.alerts.AlertStyle;

public class ZenreRixAddressView$$State$ShowAlertMessageCommand extends ViewCommand<ZenreRixAddressView> {
    public final AlertMessage message;
    public final AlertStyle style;

    public ZenreRixAddressView$$State$ShowAlertMessageCommand(ZenreRixAddressViewState viewState, AlertMessage message, AlertStyle style) {
      // Removed after one run, so an alert is not shown again when a view reattaches.
      super("showAlertMessage", OneExecutionStateStrategy.class);
      this.message = message;
      this.style = style;
    }

    @Override
    public void apply(ZenreRixAddressView mvpView) {
      mvpView.showAlertMessage(this.message, this.style);
    }
}
