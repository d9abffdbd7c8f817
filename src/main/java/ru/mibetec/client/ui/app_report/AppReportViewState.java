/*
 * Sits between the presenter and any attached AppReportView instances: each exit() call is
 * recorded as a command and then forwarded to every attached view.
 */
package ru.mibetec.client.ui.app_report;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public final class AppReportViewState extends MvpViewState<moxy.MvpView> implements ru.mibetec.client.ui.app_report.AppReportView {
   @Override
   public final void exit() {
      moxy.viewstate.ViewCommand command = new AppReportView$$State$ExitCommand(this);
      // Recorded before the view check, so with no view attached the command stays queued for the
      // next attach.
      AppReportViewState.this.viewCommands.beforeApply(command);
      if (AppReportViewState.this.hasNotView()) {
         return;
      }
      Iterator iterator = AppReportViewState.this.views.iterator();
      MvpView view = null;

      while (iterator.hasNext()) {
         view = (MvpView) iterator.next();
         ((AppReportView) view).exit();
      }
      // Lets the strategy remove the one-time command only after it has reached the views.
      AppReportViewState.this.viewCommands.afterApply(command);
   }
}
