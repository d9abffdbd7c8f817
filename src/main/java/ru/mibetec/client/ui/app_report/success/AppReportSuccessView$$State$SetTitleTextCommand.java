/*
 * Carries the text of one setTitleText call so an AppReportSuccessView can be given it through
 * apply, either now or on replay.
 */
package ru.mibetec.client.ui.app_report.success;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AppReportSuccessView$$State$SetTitleTextCommand extends ViewCommand<AppReportSuccessView> {
    final AppReportSuccessViewState viewState;
    public final String text;

    public AppReportSuccessView$$State$SetTitleTextCommand(AppReportSuccessViewState viewState, String text) {
        // The tag setTitleText names the command, and AddToEndSingleStrategy drops any earlier one
        // of this type when it is queued.
        super("setTitleText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(AppReportSuccessView mvpView) {
        mvpView.setTitleText(this.text);
    }
}
