/*
 * Command that calls openScreenshotChooser on the view once.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AppReportView$$State$OpenScreenshotChooserCommand extends ViewCommand<AppReportView> {
   public AppReportView$$State$OpenScreenshotChooserCommand(AppReportViewState viewState) {
      // OneExecutionStateStrategy keeps the command queued while no view is attached and removes
      // it after delivery, so the chooser opens once and is not reopened on a later re-attach.
      super("openScreenshotChooser", OneExecutionStateStrategy.class);
   }

   @Override
   public void apply(AppReportView view) {
      view.openScreenshotChooser();
   }
}
