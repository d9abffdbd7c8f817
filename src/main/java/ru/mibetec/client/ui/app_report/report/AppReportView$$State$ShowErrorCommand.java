/*
 * Command that holds an error text and passes it unchanged to showError.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AppReportView$$State$ShowErrorCommand extends ViewCommand<AppReportView> {
   public final String text;

   public AppReportView$$State$ShowErrorCommand(AppReportViewState viewState, String text) {
      // OneExecutionStateStrategy delivers it once: an error raised while detached appears on the
      // next attach and is not shown again on later re-attaches.
      super("showError", OneExecutionStateStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(AppReportView view) {
      view.showError(this.text);
   }
}
