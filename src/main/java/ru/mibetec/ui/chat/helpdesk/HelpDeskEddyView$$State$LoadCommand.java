/*
 * Records a loadUrl call as a replayable Moxy command that holds the URL and hands it to a view's
 * loadUrl in apply().
 */
package ru.mibetec.ui.chat.helpdesk;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class HelpDeskEddyView$$State$LoadCommand extends ViewCommand<HelpDeskEddyViewInterface> {
    public final String url;

    public HelpDeskEddyView$$State$LoadCommand(HelpDeskEddyViewState viewState, String url) {
        // AddToEndSingleStrategy keeps only the newest command tagged load in the queue, so a
        // reattached view loads just the last URL.
        super("load", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.url = url;
    }

    final HelpDeskEddyViewState viewState;

    @Override
    public void apply(HelpDeskEddyViewInterface mvpView) {
        mvpView.loadUrl(url);
    }
}
