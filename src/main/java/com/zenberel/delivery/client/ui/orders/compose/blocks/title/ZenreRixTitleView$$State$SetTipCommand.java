/*
 * Holds one setTip call's ZenreRixBlock.Title.Tip so TitleViewState can queue it and apply it to a
 * view later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixTitleView$$State$SetTipCommand extends ViewCommand<TitleView> {
   public final ZenreRixBlock.Title.Tip tip;

   public ZenreRixTitleView$$State$SetTipCommand(TitleViewState TitleViewState, ZenreRixBlock.Title.Tip tip) {
      // Only the newest command tagged setTip is kept, so a reattached view shows just the last
      // tip.
      super("setTip", AddToEndSingleStrategy.class);
      this.viewState = TitleViewState;
      this.tip = tip;
   }

   final TitleViewState viewState;

   @Override
   public void apply(TitleView mvpView) {
      mvpView.setTip(this.tip);
   }
}
