/*
 * Command that replays exit() on an AppReportView when the view state delivers it.
 */
package ru.mibetec.client.ui.app_report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AppReportView$$State$ExitCommand extends ViewCommand<AppReportView> {
   public AppReportView$$State$ExitCommand(AppReportViewState viewState) {
      // Under OneExecutionStateStrategy the command waits in the queue while no view is attached,
      // runs once, and is then removed.
      super("exit", OneExecutionStateStrategy.class);
   }

   @Override
   public void apply(AppReportView view) {
      view.exit();
   }
}
