/*
 * Command that holds a visibility flag and passes it unchanged to setSubmitProgressVisible.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportView$$State$SetSubmitProgressVisibleCommand extends ViewCommand<AppReportView> {
   public final boolean visible;

   public AppReportView$$State$SetSubmitProgressVisibleCommand(AppReportViewState viewState, boolean visible) {
      // Only the latest flag survives in the queue, so true and then false replays false when a
      // view attaches.
      super("setSubmitProgressVisible", AddToEndSingleStrategy.class);
      this.visible = visible;
   }

   @Override
   public void apply(AppReportView view) {
      view.setSubmitProgressVisible(this.visible);
   }
}
