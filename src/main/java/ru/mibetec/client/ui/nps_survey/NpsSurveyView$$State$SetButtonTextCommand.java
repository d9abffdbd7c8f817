/*
 * Holds button text for replay; apply sets that text on the view it receives.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NpsSurveyView$$State$SetButtonTextCommand extends ViewCommand<NpsSurveyMvpView> {
    public final String text;

    final NpsSurveyViewState viewState;

    public NpsSurveyView$$State$SetButtonTextCommand(NpsSurveyViewState viewState, String text) {
        // Single-latest strategy: if the text is set to "A" and then "B", only the "B" command
        // stays queued.
        super("setButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NpsSurveyMvpView view) {
        view.setButtonText(text);
    }
}
