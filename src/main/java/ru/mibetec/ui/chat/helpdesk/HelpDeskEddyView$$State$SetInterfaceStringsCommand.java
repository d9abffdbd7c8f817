/*
 * Records a setInterfaceStrings call as a Moxy command holding the screen title, the session
 * progress text, and the error caption and button texts, and replays all four on a view in
 * apply().
 */
package ru.mibetec.ui.chat.helpdesk;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class HelpDeskEddyView$$State$SetInterfaceStringsCommand extends ViewCommand<HelpDeskEddyViewInterface> {
    public final String title;
    public final String sessionProgressText;
    public final String errorCaptionText;
    public final String errorButtonText;

    public HelpDeskEddyView$$State$SetInterfaceStringsCommand(HelpDeskEddyViewState viewState, String title, String sessionProgressText, String errorCaptionText, String errorButtonText) {
        // AddToEndSingleStrategy keeps only the newest set of strings, so a reattached view gets
        // the four texts from the last call rather than every call in turn.
        super("setInterfaceStrings", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
        this.sessionProgressText = sessionProgressText;
        this.errorCaptionText = errorCaptionText;
        this.errorButtonText = errorButtonText;
    }

    final HelpDeskEddyViewState viewState;

    @Override
    public void apply(HelpDeskEddyViewInterface mvpView) {
        // Arguments go out in the order they were stored; swapping two fields here would swap
        // those texts on screen.
        mvpView.setInterfaceStrings(title, sessionProgressText, errorCaptionText, errorButtonText);
    }
}
