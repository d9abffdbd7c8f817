/*
 * Moxy command that replays exit() on a view; AddToEndSingleStrategy keeps only the latest command
 * of this kind in the queue.
 */
package ru.mibetec.ui.tariff_details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class SyveViaView$$State$ExitCommand extends ViewCommand<SyveViaMvpView> {
    final SyveViaViewState viewState;

    public SyveViaView$$State$ExitCommand(SyveViaViewState syveViaViewState) {
        super("exit", AddToEndSingleStrategy.class);
        this.viewState = syveViaViewState;
    }

    @Override
    public void apply(SyveViaMvpView syveViaMvpView) {
        syveViaMvpView.exit();
    }
}
