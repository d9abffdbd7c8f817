/*
 * Command that holds a label and passes it unchanged to setSubmitButtonText.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportView$$State$SetSubmitButtonTextCommand extends ViewCommand<AppReportView> {
   public final String text;

   public AppReportView$$State$SetSubmitButtonTextCommand(AppReportViewState viewState, String text) {
      // AddToEndSingleStrategy replaces earlier commands of this kind, so only the last label set
      // is replayed on attach.
      super("setSubmitButtonText", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(AppReportView view) {
      view.setSubmitButtonText(this.text);
   }
}
