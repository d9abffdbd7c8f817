/*
 * Command that holds a title and passes it unchanged to setTitleText on the report view.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportView$$State$SetTitleTextCommand extends ViewCommand<AppReportView> {
   public final String text;

   public AppReportView$$State$SetTitleTextCommand(AppReportViewState viewState, String text) {
      // AddToEndSingleStrategy keeps one setTitleText command, so after two calls only the second
      // title is replayed.
      super("setTitleText", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(AppReportView view) {
      view.setTitleText(this.text);
   }
}
