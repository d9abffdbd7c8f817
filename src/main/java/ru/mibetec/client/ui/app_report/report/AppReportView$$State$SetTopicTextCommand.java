/*
 * Command that holds a topic text and passes it unchanged to setTopicText.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportView$$State$SetTopicTextCommand extends ViewCommand<AppReportView> {
   public final String text;

   public AppReportView$$State$SetTopicTextCommand(AppReportViewState viewState, String text) {
      // Only the newest setTopicText command stays queued, so a re-attached view shows the last
      // topic chosen.
      super("setTopicText", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(AppReportView view) {
      view.setTopicText(this.text);
   }
}
