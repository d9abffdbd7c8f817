/*
 * Command that calls hideScreenshotButton, under the tag "screenshotButton" that it shares with
 * the show command.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AppReportView$$State$HideScreenshotButtonCommand extends ViewCommand<AppReportView> {
   public AppReportView$$State$HideScreenshotButtonCommand(AppReportViewState viewState) {
      // Earlier commands with the same tag are removed, so only the last show or hide survives for
      // a newly attached view.
      super("screenshotButton", AddToEndSingleTagStrategy.class);
   }

   @Override
   public void apply(AppReportView view) {
      view.hideScreenshotButton();
   }
}
