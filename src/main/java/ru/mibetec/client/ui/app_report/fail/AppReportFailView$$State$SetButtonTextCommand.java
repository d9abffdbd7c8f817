/*
 * Command that holds a button text and passes it unchanged to setButtonText when the view state
 * applies it.
 */
package ru.mibetec.client.ui.app_report.fail;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportFailView$$State$SetButtonTextCommand extends ViewCommand<AppReportFailView> {
   public final String text;

   public AppReportFailView$$State$SetButtonTextCommand(AppReportFailViewState viewState, String text) {
      // AddToEndSingleStrategy keeps only the newest setButtonText command, so after texts "A"
      // then "B" only "B" is replayed.
      super("setButtonText", AddToEndSingleStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(AppReportFailView view) {
      view.setButtonText(this.text);
   }
}
