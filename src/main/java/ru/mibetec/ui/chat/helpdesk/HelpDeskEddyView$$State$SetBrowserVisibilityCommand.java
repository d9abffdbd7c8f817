/*
 * Records a setBrowserVisibility call with its flag as a Moxy command and replays that flag on a
 * view in apply().
 */
package ru.mibetec.ui.chat.helpdesk;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class HelpDeskEddyView$$State$SetBrowserVisibilityCommand extends ViewCommand<HelpDeskEddyViewInterface> {
    public final boolean visible;

    public HelpDeskEddyView$$State$SetBrowserVisibilityCommand(HelpDeskEddyViewState viewState, boolean visible) {
        // AddToEndSingleStrategy replaces any earlier command with this tag, so after true and
        // then false, only false is replayed to a new view.
        super("setBrowserVisibility", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.visible = visible;
    }

    final HelpDeskEddyViewState viewState;

    @Override
    public void apply(HelpDeskEddyViewInterface mvpView) {
        mvpView.setBrowserVisibility(visible);
    }
}
