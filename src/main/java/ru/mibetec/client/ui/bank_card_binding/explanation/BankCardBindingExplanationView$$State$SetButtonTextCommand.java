/*
 * Moxy command that carries the text for setButtonText. Under the add-to-end-single strategy, a
 * new command of this class replaces any queued one. After calls with "A" and then "B", a
 * reattached view is replayed only "B".
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BankCardBindingExplanationView$$State$SetButtonTextCommand extends ViewCommand<BankCardBindingExplanationMvpView> {
    final BankCardBindingExplanationViewState viewState;

    public final String text;

    public BankCardBindingExplanationView$$State$SetButtonTextCommand(BankCardBindingExplanationViewState viewState, String text) {
        super("setButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(BankCardBindingExplanationMvpView mvpView) {
        mvpView.setButtonText(text);
    }
}
