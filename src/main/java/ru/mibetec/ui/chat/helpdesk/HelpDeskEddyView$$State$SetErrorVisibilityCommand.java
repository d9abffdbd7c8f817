/*
 * Records a setErrorVisibility call and its flag as a Moxy command; apply() passes the stored flag
 * to a view.
 */
package ru.mibetec.ui.chat.helpdesk;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class HelpDeskEddyView$$State$SetErrorVisibilityCommand extends ViewCommand<HelpDeskEddyViewInterface> {
    public final boolean visible;

    public HelpDeskEddyView$$State$SetErrorVisibilityCommand(HelpDeskEddyViewState viewState, boolean visible) {
        // With AddToEndSingleStrategy a later call with the same tag replaces this one in the
        // queue, so only the latest error visibility is restored.
        super("setErrorVisibility", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.visible = visible;
    }

    final HelpDeskEddyViewState viewState;

    @Override
    public void apply(HelpDeskEddyViewInterface mvpView) {
        mvpView.setErrorVisibility(visible);
    }
}
