/*
 * Moxy command that replays initPages() on a view; AddToEndSingleStrategy keeps only the latest
 * command of this kind in the queue.
 */
package ru.mibetec.ui.tariff_details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaView$$State$InitPagesCommand extends ViewCommand<SyveViaMvpView> {
    final SyveViaViewState viewState;

    public SyveViaView$$State$InitPagesCommand(SyveViaViewState syveViaViewState) {
        super("initPages", AddToEndSingleStrategy.class);
        this.viewState = syveViaViewState;
    }

    @Override
    public void apply(SyveViaMvpView syveViaMvpView) {
        syveViaMvpView.initPages();
    }
}
