/*
 * Forwards the three text setters of the fail screen to the attached views and records each call
 * as a command. Every method follows the same order: it builds the command, hands it to the
 * command queue, stops if no view is attached, calls each attached view, and then reports
 * completion to the queue. Because the queue keeps the latest command of each kind, a view that
 * attaches after the texts were set still receives them.
 */
package ru.mibetec.client.ui.app_report.fail;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class AppReportFailViewState extends MvpViewState<moxy.MvpView> implements ru.mibetec.client.ui.app_report.fail.AppReportFailView {
   @Override
   public final void setButtonText(String text) {
      ViewCommand command = new AppReportFailView$$State$SetButtonTextCommand(this, text);
      // Recorded before the view check, so a call made while no view is attached is not lost.
      AppReportFailViewState.this.viewCommands.beforeApply(command);
      if (AppReportFailViewState.this.hasNotView()) {
         return;
      }
      // Every attached view gets the same text; when none is attached, the earlier return skips
      // this loop.
      Iterator iterator = AppReportFailViewState.this.views.iterator();
      MvpView view = null;

      while (iterator.hasNext()) {
         view = (MvpView) iterator.next();
         ((AppReportFailView) view).setButtonText(text);
      }
      // Reports completion after delivery; with AddToEndSingleStrategy the command stays in the
      // queue for replay.
      AppReportFailViewState.this.viewCommands.afterApply(command);
   }

   @Override
   public final void setText(String text) {
      ViewCommand command = new AppReportFailView$$State$SetTextCommand(this, text);
      // Same order as setButtonText: record the command first, then deliver it.
      AppReportFailViewState.this.viewCommands.beforeApply(command);
      if (AppReportFailViewState.this.hasNotView()) {
         return;
      }
      Iterator iterator = AppReportFailViewState.this.views.iterator();
      MvpView view = null;

      while (iterator.hasNext()) {
         view = (MvpView) iterator.next();
         ((AppReportFailView) view).setText(text);
      }
      AppReportFailViewState.this.viewCommands.afterApply(command);
   }

   @Override
   public final void setTitleText(String text) {
      ViewCommand command = new AppReportFailView$$State$SetTitleTextCommand(this, text);
      // Same record-then-deliver order, so a title set while detached appears once a view
      // attaches.
      AppReportFailViewState.this.viewCommands.beforeApply(command);
      if (AppReportFailViewState.this.hasNotView()) {
         return;
      }
      Iterator iterator = AppReportFailViewState.this.views.iterator();
      MvpView view = null;

      while (iterator.hasNext()) {
         view = (MvpView) iterator.next();
         ((AppReportFailView) view).setTitleText(text);
      }
      AppReportFailViewState.this.viewCommands.afterApply(command);
   }
}
