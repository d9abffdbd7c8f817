/*
 * Forwards CloudTipsView calls to the views that are attached. Each method builds its command,
 * queues it through the inherited viewCommands, calls every view in the inherited views
 * collection, and then reports the command as applied. If no view is attached, the call stops
 * after queueing. Each command here uses AddToEndSingleStrategy, so the latest command of each
 * kind is kept and can be applied when a view attaches.
 */
package ru.mibetec.client.ui.cloudtips;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class CloudTipsViewState extends MvpViewState implements CloudTipsView {
   @Override
   public final void hideLoading() {
      CloudTipsView$$State$HideLoadingCommand command = new CloudTipsView$$State$HideLoadingCommand(this);
      this.viewCommands.beforeApply(command);
      // Returning here skips afterApply, so the queued command is the only record of the call.
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((CloudTipsView)iterator.next()).hideLoading();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void loadUrl(String url) {
      // The URL is stored in the command, so a view attached later still receives the most recent
      // one.
      CloudTipsView$$State$LoadUrlCommand command = new CloudTipsView$$State$LoadUrlCommand(this, url);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((CloudTipsView)iterator.next()).loadUrl(url);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showError(String text) {
      CloudTipsView$$State$ShowErrorCommand command = new CloudTipsView$$State$ShowErrorCommand(this, text);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((CloudTipsView)iterator.next()).showError(text);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showLoading() {
      CloudTipsView$$State$ShowLoadingCommand command = new CloudTipsView$$State$ShowLoadingCommand(this);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((CloudTipsView)iterator.next()).showLoading();
      }

      this.viewCommands.afterApply(command);
   }
}
