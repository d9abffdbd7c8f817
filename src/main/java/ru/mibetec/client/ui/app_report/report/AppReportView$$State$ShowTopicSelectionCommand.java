/*
 * Command that passes a list of topics to showTopicSelection.
 */
package ru.mibetec.client.ui.app_report.report;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AppReportView$$State$ShowTopicSelectionCommand extends ViewCommand<AppReportView> {
   public final List<String> topics;

   public AppReportView$$State$ShowTopicSelectionCommand(AppReportViewState viewState, List topics) {
      // OneExecutionStateStrategy shows the selection once, even when it was requested while no
      // view was attached, and then removes the command.
      super("showTopicSelection", OneExecutionStateStrategy.class);
      // The list reference is stored as given, so later changes to that list are seen when the
      // command is applied.
      this.topics = topics;
   }

   @Override
   public void apply(AppReportView view) {
      view.showTopicSelection(this.topics);
   }
}
