/*
 * Records an openExternalBrowser call with its URL as a Moxy command and forwards that URL to a
 * view in apply().
 */
package ru.mibetec.ui.chat.helpdesk;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class HelpDeskEddyView$$State$OpenExternalBrowserCommand extends ViewCommand<HelpDeskEddyViewInterface> {
    public final String url;

    public HelpDeskEddyView$$State$OpenExternalBrowserCommand(HelpDeskEddyViewState viewState, String url) {
        // Under OneExecutionStateStrategy the command is removed after it runs once, so recreating
        // the view does not reopen the browser for the same URL.
        super("openExternalBrowser", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.url = url;
    }

    final HelpDeskEddyViewState viewState;

    @Override
    public void apply(HelpDeskEddyViewInterface mvpView) {
        mvpView.openExternalBrowser(url);
    }
}
