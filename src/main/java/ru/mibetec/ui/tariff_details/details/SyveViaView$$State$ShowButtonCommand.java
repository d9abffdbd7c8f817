/*
 * Moxy command that replays showButton(); it shares the "selectionButton" tag with the hide
 * command, so a later hide replaces an earlier show and the reverse.
 */
package ru.mibetec.ui.tariff_details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SyveViaView$$State$ShowButtonCommand extends ViewCommand<SyveViaMvpView> {
    final SyveViaViewState viewState;

    public SyveViaView$$State$ShowButtonCommand(SyveViaViewState syveViaViewState) {
        super("selectionButton", AddToEndSingleTagStrategy.class);
        this.viewState = syveViaViewState;
    }

    @Override
    public void apply(SyveViaMvpView syveViaMvpView) {
        syveViaMvpView.showButton();
    }
}
