/*
 * Command that calls showScreenshotPreview, under the tag "screenshotPreview" that it shares with
 * the hide command.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AppReportView$$State$ShowScreenshotPreviewCommand extends ViewCommand<AppReportView> {
   public AppReportView$$State$ShowScreenshotPreviewCommand(AppReportViewState viewState) {
      // Replacing by tag leaves only the latest show or hide of the preview for a newly attached
      // view.
      super("screenshotPreview", AddToEndSingleTagStrategy.class);
   }

   @Override
   public void apply(AppReportView view) {
      view.showScreenshotPreview();
   }
}
