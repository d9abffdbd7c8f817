/*
 * Command that holds an error text and passes it to showCommentError, under the tag
 * "commentError".
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AppReportView$$State$ShowCommentErrorCommand extends ViewCommand<AppReportView> {
   public final String text;

   public AppReportView$$State$ShowCommentErrorCommand(AppReportViewState viewState, String text) {
      // Sharing the tag with the hide command means show then hide, or hide then show, leaves only
      // the last one for replay.
      super("commentError", AddToEndSingleTagStrategy.class);
      this.text = text;
   }

   @Override
   public void apply(AppReportView view) {
      view.showCommentError(this.text);
   }
}
