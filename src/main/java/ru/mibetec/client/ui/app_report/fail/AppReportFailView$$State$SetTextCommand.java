/*
 * Command that holds a text and passes it unchanged to setText when applied to the fail view.
 */
package ru.mibetec.client.ui.app_report.fail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportFailView$$State$SetTextCommand extends ViewCommand<AppReportFailView> {
   public final String text;

   public AppReportFailView$$State$SetTextCommand(AppReportFailViewState viewState, String text) {
      // AddToEndSingleStrategy replaces any earlier setText command, so a view that attaches later
      // gets only the latest text.
      super("setText", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(AppReportFailView view) {
      view.setText(this.text);
   }
}
