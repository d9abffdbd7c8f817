/*
 * Moxy command that replays hideButton(); its "selectionButton" tag, shared with the show command,
 * lets AddToEndSingleTagStrategy keep only the most recent of the two.
 */
package ru.mibetec.ui.tariff_details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SyveViaView$$State$HideButtonCommand extends ViewCommand<SyveViaMvpView> {
    final SyveViaViewState viewState;

    public SyveViaView$$State$HideButtonCommand(SyveViaViewState syveViaViewState) {
        super("selectionButton", AddToEndSingleTagStrategy.class);
        this.viewState = syveViaViewState;
    }

    @Override
    public void apply(SyveViaMvpView syveViaMvpView) {
        syveViaMvpView.hideButton();
    }
}
