/*
 * Moxy command that replays setButtonText with the text captured when it was created, so a view
 * that attaches later gets the latest label.
 */
package ru.mibetec.ui.tariff_details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaView$$State$SetButtonTextCommand extends ViewCommand<SyveViaMvpView> {
    final SyveViaViewState viewState;
    public final String text;

    public SyveViaView$$State$SetButtonTextCommand(SyveViaViewState viewState, String text) {
        super("setButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(SyveViaMvpView syveViaMvpView) {
        syveViaMvpView.setButtonText(this.text);
    }
}
