/*
 * Lets a presenter call setText and setTip whether or not a view is attached. Each call becomes a
 * command registered with viewCommands and is then forwarded to each attached view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class TitleViewState extends MvpViewState implements TitleView {

   @Override
   public final void setText(String text) {
      ViewCommand mvpViewCommand = new ZenreRixTitleView$$State$SetTextCommand(this, text);
      // The command is registered before the view check, so text sent while detached still reaches
      // the next view that attaches.
      this.viewCommands.beforeApply(mvpViewCommand);

      if(this.hasNotView()) {
         return;
      }

      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
         TitleView view = (TitleView) iterator.next();
         view.setText(text);
      }

      this.viewCommands.afterApply(mvpViewCommand);
   }

   @Override
   public final void setTip(ZenreRixBlock.Title.Tip tip) {
      // setTip and setText use different command tags, so keeping only the latest tip never drops
      // the latest text.
      ViewCommand mvpViewCommand = new ZenreRixTitleView$$State$SetTipCommand(this, tip);
      this.viewCommands.beforeApply(mvpViewCommand);

      if(this.hasNotView()) {
         return;
      }

      for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
         TitleView view = (TitleView) iterator.next();
         view.setTip(tip);
      }

      this.viewCommands.afterApply(mvpViewCommand);
   }

}
