/*
 * Holds one setText call's string so TitleViewState can queue it and apply it to a view later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixTitleView$$State$SetTextCommand extends ViewCommand<TitleView> {
   public final String text;

   public ZenreRixTitleView$$State$SetTextCommand(TitleViewState TitleViewState, String text) {
      // Only the newest command tagged setText is kept in the queue.
      super("setText", AddToEndSingleStrategy.class);
      this.viewState = TitleViewState;
      this.text = text;
   }

   final TitleViewState viewState;

   @Override
   public void apply(TitleView mvpView) {
      mvpView.setText(this.text);
   }
}
