/*
 * Moxy command that carries the text for setText. The add-to-end-single strategy drops any earlier
 * queued command of this class before adding the new one, so a view restored after several calls
 * gets only the last text.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BankCardBindingExplanationView$$State$SetTextCommand extends ViewCommand<BankCardBindingExplanationMvpView> {
    final BankCardBindingExplanationViewState viewState;

    public final String text;

    public BankCardBindingExplanationView$$State$SetTextCommand(BankCardBindingExplanationViewState viewState, String text) {
        super("setText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(BankCardBindingExplanationMvpView mvpView) {
        mvpView.setText(text);
    }
}
