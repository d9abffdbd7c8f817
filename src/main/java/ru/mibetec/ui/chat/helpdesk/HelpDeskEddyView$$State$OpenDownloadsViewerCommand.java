/*
 * Records an openDownloadsViewer call as a Moxy command with no arguments; apply() forwards it to
 * the given view.
 */
package ru.mibetec.ui.chat.helpdesk;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class HelpDeskEddyView$$State$OpenDownloadsViewerCommand extends ViewCommand<HelpDeskEddyViewInterface> {
    public HelpDeskEddyView$$State$OpenDownloadsViewerCommand(HelpDeskEddyViewState viewState) {
        // OneExecutionStateStrategy drops the command once it has run, so a view attached later
        // does not open the viewer again.
        super("openDownloadsViewer", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    final HelpDeskEddyViewState viewState;

    @Override
    public void apply(HelpDeskEddyViewInterface mvpView) {
        mvpView.openDownloadsViewer();
    }
}
