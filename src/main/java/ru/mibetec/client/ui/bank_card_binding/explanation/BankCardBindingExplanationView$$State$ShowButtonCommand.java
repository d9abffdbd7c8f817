/*
 * Moxy command that replays showButton onto views. Its add-to-end-single strategy keeps at most
 * one such command in the queue, so repeated showButton calls do not pile up replays.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BankCardBindingExplanationView$$State$ShowButtonCommand extends ViewCommand<BankCardBindingExplanationMvpView> {
    final BankCardBindingExplanationViewState viewState;

    public BankCardBindingExplanationView$$State$ShowButtonCommand(BankCardBindingExplanationViewState viewState) {
        super("showButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(BankCardBindingExplanationMvpView mvpView) {
        mvpView.showButton();
    }
}
