/*
 * Records an openPermissionSettings call as an argument-free Moxy command that apply() forwards to
 * a view.
 */
package ru.mibetec.ui.chat.helpdesk;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class HelpDeskEddyView$$State$OpenPermissionSettingsCommand extends ViewCommand<HelpDeskEddyViewInterface> {
    public HelpDeskEddyView$$State$OpenPermissionSettingsCommand(HelpDeskEddyViewState viewState) {
        // OneExecutionStateStrategy removes the command after one run, so the settings screen is
        // not reopened each time a view reattaches.
        super("openPermissionSettings", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    final HelpDeskEddyViewState viewState;

    @Override
    public void apply(HelpDeskEddyViewInterface mvpView) {
        mvpView.openPermissionSettings();
    }
}
