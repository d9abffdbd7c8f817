/*
 * Records a focusPosition call for replay. AddToEndSingleStrategy keeps only the most recent
 * position, so an attaching view is focused once, at the last requested position.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixFormTypeView$$State$FocusPositionCommand extends ViewCommand<ZenreRixFormTypeMvpView> {
   public final int position;

   public ZenreRixFormTypeView$$State$FocusPositionCommand(int position) {
      super("focusPosition", AddToEndSingleStrategy.class);
      this.position = position;
   }

   @Override
   public void apply(ZenreRixFormTypeMvpView mvpView) {
      mvpView.focusPosition(this.position);
   }
}
