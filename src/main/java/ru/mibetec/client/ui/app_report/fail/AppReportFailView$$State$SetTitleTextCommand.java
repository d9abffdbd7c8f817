/*
 * Command that holds a title and passes it unchanged to setTitleText when applied to the fail
 * view.
 */
package ru.mibetec.client.ui.app_report.fail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportFailView$$State$SetTitleTextCommand extends ViewCommand<AppReportFailView> {
   public final String text;

   public AppReportFailView$$State$SetTitleTextCommand(AppReportFailViewState viewState, String text) {
      // Only the newest setTitleText command is kept, so after two calls only the second title is
      // replayed on attach.
      super("setTitleText", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(AppReportFailView view) {
      view.setTitleText(this.text);
   }
}
