/*
 * Command that holds the base64Image string and passes it unchanged to setScreenshotPreview.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportView$$State$SetScreenshotPreviewCommand extends ViewCommand<AppReportView> {
   public final String base64Image;

   public AppReportView$$State$SetScreenshotPreviewCommand(AppReportViewState viewState, String base64Image) {
      // AddToEndSingleStrategy keeps one preview command, so after two screenshots only the second
      // string is replayed to a newly attached view.
      super("setScreenshotPreview", AddToEndSingleStrategy.class);
      this.base64Image = base64Image;
   }

   @Override
   public void apply(AppReportView view) {
      view.setScreenshotPreview(this.base64Image);
   }
}
