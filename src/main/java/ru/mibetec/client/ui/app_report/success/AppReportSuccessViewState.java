/*
 * Fronts every attached AppReportSuccessView: setText and setTitleText each queue a command
 * through beforeApply, forward the value to all attached views if there are any, then call
 * afterApply. Both commands use AddToEndSingleStrategy, so only the latest text and the latest
 * title wait in the queue for a view that attaches later.
 */
package ru.mibetec.client.ui.app_report.success;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class AppReportSuccessViewState extends MvpViewState<AppReportSuccessView> implements AppReportSuccessView {
    @Override
    public final void setText(String text) {
        ViewCommand setTextCommand = new AppReportSuccessView$$State$SetTextCommand(this, text);
        this.viewCommands.beforeApply(setTextCommand);
        if (hasNotView()) return;
        for (AppReportSuccessView view : this.views) {
            view.setText(text);
        }
        this.viewCommands.afterApply(setTextCommand);
    }

    @Override
    public final void setTitleText(String title) {
        ViewCommand setTitleTextCommand = new AppReportSuccessView$$State$SetTitleTextCommand(this, title);
        this.viewCommands.beforeApply(setTitleTextCommand);
        if (hasNotView()) return;
        for (AppReportSuccessView view : this.views) {
            view.setTitleText(title);
        }
        this.viewCommands.afterApply(setTitleTextCommand);
    }
}
