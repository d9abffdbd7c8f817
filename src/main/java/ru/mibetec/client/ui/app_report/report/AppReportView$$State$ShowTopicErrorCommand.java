/*
 * Command that holds an error text and passes it to showTopicError, under the tag "topicError".
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AppReportView$$State$ShowTopicErrorCommand extends ViewCommand<AppReportView> {
   public final String text;

   public AppReportView$$State$ShowTopicErrorCommand(AppReportViewState viewState, String text) {
      // Sharing the tag with the hide command keeps only the latest topic-error state, so show
      // then hide replays the hide.
      super("topicError", AddToEndSingleTagStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(AppReportView view) {
      view.showTopicError(this.text);
   }
}
