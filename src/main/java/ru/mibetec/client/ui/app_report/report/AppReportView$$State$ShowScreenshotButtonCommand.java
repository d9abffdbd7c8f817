/*
 * Command that calls showScreenshotButton, under the tag "screenshotButton" that it shares with
 * the hide command.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AppReportView$$State$ShowScreenshotButtonCommand extends ViewCommand<AppReportView> {
   public AppReportView$$State$ShowScreenshotButtonCommand(AppReportViewState viewState) {
      // Earlier commands with this tag are removed, so hide then show replays only the show.
      super("screenshotButton", AddToEndSingleTagStrategy.class);
   }

   @Override
   public void apply(AppReportView view) {
      view.showScreenshotButton();
   }
}
