/*
 * Records one setText call on an AppReportSuccessView so the view state can queue it and later
 * replay it by calling apply with the stored text.
 */
package ru.mibetec.client.ui.app_report.success;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportSuccessView$$State$SetTextCommand extends ViewCommand<AppReportSuccessView> {
    final AppReportSuccessViewState viewState;
    public final String text;

    public AppReportSuccessView$$State$SetTextCommand(AppReportSuccessViewState viewState, String text) {
        // AddToEndSingleStrategy places this command at the end of the queue and drops any earlier
        // command of the same type.
        super("setText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(AppReportSuccessView mvpView) {
        mvpView.setText(this.text);
    }
}
