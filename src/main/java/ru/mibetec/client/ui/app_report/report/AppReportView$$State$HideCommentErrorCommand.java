/*
 * Command that calls hideCommentError on the view, under the tag "commentError" that it shares
 * with the matching show command.
 */
package ru.mibetec.client.ui.app_report.report;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class AppReportView$$State$HideCommentErrorCommand extends ViewCommand<AppReportView> {
   public AppReportView$$State$HideCommentErrorCommand(AppReportViewState viewState) {
      // AddToEndSingleTagStrategy drops earlier commands with this tag, so after a show and then a
      // hide only the hide is replayed.
      super("commentError", AddToEndSingleTagStrategy.class);
   }

   @Override
   public void apply(AppReportView view) {
      view.hideCommentError();
   }
}
