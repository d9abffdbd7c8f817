/*
 * Records a showAlertMessage call with its AlertMessage as a Moxy command and passes that message
 * to a view in apply().
 */
package ru.mibetec.ui.chat.helpdesk;

import app.dialog.AlertMessage;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class HelpDeskEddyView$$State$ShowAlertMessageCommand extends ViewCommand<HelpDeskEddyViewInterface> {
    public final AlertMessage message;

    public HelpDeskEddyView$$State$ShowAlertMessageCommand(HelpDeskEddyViewState viewState, AlertMessage message) {
        // OneExecutionStateStrategy removes the command after it runs, so a view that reattaches
        // later does not show the same alert twice.
        super("showAlertMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    final HelpDeskEddyViewState viewState;

    @Override
    public void apply(HelpDeskEddyViewInterface mvpView) {
        mvpView.showAlertMessage(message);
    }
}
