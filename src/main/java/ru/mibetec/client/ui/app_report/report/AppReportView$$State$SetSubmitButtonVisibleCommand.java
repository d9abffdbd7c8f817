/*
 * Command that holds a visibility flag and passes it unchanged to setSubmitButtonVisible.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportView$$State$SetSubmitButtonVisibleCommand extends ViewCommand<AppReportView> {
   public final boolean visible;

   public AppReportView$$State$SetSubmitButtonVisibleCommand(AppReportViewState viewState, boolean visible) {
      // Only the newest flag is kept for replay, so true and then false leaves false for a newly
      // attached view.
      super("setSubmitButtonVisible", AddToEndSingleStrategy.class);
      this.visible = visible;
   }

   @Override
   public void apply(AppReportView view) {
      view.setSubmitButtonVisible(this.visible);
   }
}
