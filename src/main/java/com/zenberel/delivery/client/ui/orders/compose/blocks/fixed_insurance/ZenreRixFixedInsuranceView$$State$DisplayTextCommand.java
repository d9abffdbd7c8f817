/*
 * Captures one displayText call so the Moxy view state can queue it and replay it onto a view
 * later; AddToEndSingleStrategy keeps only the newest such call in the queue.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixFixedInsuranceView$$State$DisplayTextCommand extends ViewCommand<ZenreRixFixedInsuranceMvpView> {
   public final String title;
   public final String messageHtml;

   public ZenreRixFixedInsuranceView$$State$DisplayTextCommand(String title, String messageHtml)
   {
      super("displayText", AddToEndSingleStrategy.class);
      this.title = title;
      this.messageHtml = messageHtml;
   }

   @Override
   public void apply(ZenreRixFixedInsuranceMvpView mvpView)
   {
      mvpView.displayText(this.title, this.messageHtml);
   }
}
