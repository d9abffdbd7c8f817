/*
 * Moxy view state for RequiredUpdateView, standing between the caller and the live views. Each
 * method wraps the call in its matching command and passes it to viewCommands. Only then does it
 * call the same method on every attached view. Three commands use a one-execution strategy and are
 * dropped once applied, while the showDevMenuButton command stays queued and is replayed when a
 * view reattaches.
 */
package com.zenberel.delivery.client.ui.auto_update;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

// Records each call as a command and forwards it to the attached views.
public final class RequiredUpdateViewState extends MvpViewState implements RequiredUpdateView {
   @Override
   public final void openDevMenu() {
      RequiredUpdateView$$State$OpenDevMenuCommand command = new RequiredUpdateView$$State$OpenDevMenuCommand(this);
      // Queuing comes before the view check so that a call made while no view is attached is not
      // lost but waits for the next attach.
      this.viewCommands.beforeApply(command);
      // Returning here skips afterApply, which leaves a one-execution command in the queue until a
      // view attaches and runs it.
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((RequiredUpdateView)iterator.next()).openDevMenu();
      }

      // afterApply lets the strategy discard the command now that the views have run it, so a
      // recreated view does not reopen the dev menu.
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void openChat() {
      RequiredUpdateView$$State$OpenChatCommand command = new RequiredUpdateView$$State$OpenChatCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((RequiredUpdateView)iterator.next()).openChat();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showDevMenuButton() {
      RequiredUpdateView$$State$ShowDevMenuButtonCommand command = new RequiredUpdateView$$State$ShowDevMenuButtonCommand(this);
      // Unlike the other three methods, this command is not removed by afterApply; repeated calls
      // replace one another, leaving a single entry to replay.
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((RequiredUpdateView)iterator.next()).showDevMenuButton();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void openMarket() {
      RequiredUpdateView$$State$OpenMarketCommand command = new RequiredUpdateView$$State$OpenMarketCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((RequiredUpdateView)iterator.next()).openMarket();
      }

      this.viewCommands.afterApply(command);
   }
}
