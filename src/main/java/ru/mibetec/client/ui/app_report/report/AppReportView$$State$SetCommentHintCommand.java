/*
 * Command that holds a hint text and passes it unchanged to setCommentHint.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportView$$State$SetCommentHintCommand extends ViewCommand<AppReportView> {
   public final String text;

   public AppReportView$$State$SetCommentHintCommand(AppReportViewState viewState, String text) {
      // AddToEndSingleStrategy keeps only the newest hint command, so after hints "A" then "B" a
      // re-attached view gets "B".
      super("setCommentHint", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(AppReportView view) {
      view.setCommentHint(this.text);
   }
}
