/*
 * Records a setProgressVisibility call and its flag as a Moxy command that apply() hands to a
 * view.
 */
package ru.mibetec.ui.chat.helpdesk;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class HelpDeskEddyView$$State$SetProgressVisibilityCommand extends ViewCommand<HelpDeskEddyViewInterface> {
    public final boolean visible;

    public HelpDeskEddyView$$State$SetProgressVisibilityCommand(HelpDeskEddyViewState viewState, boolean visible) {
        // AddToEndSingleStrategy keeps only the latest progress command, so showing and then
        // hiding progress leaves just the hide to replay.
        super("setProgressVisibility", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.visible = visible;
    }

    final HelpDeskEddyViewState viewState;

    @Override
    public void apply(HelpDeskEddyViewInterface mvpView) {
        mvpView.setProgressVisibility(visible);
    }
}
