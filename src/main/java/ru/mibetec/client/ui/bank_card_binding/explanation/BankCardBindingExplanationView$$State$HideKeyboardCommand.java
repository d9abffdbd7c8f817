/*
 * Moxy command that calls hideKeyboard on a view. Its one-execution strategy keeps the command
 * queued only until it has run once, so a view that reattaches later does not hide the keyboard
 * again.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankCardBindingExplanationView$$State$HideKeyboardCommand extends ViewCommand<BankCardBindingExplanationMvpView> {
    final BankCardBindingExplanationViewState viewState;

    public BankCardBindingExplanationView$$State$HideKeyboardCommand(BankCardBindingExplanationViewState viewState) {
        super("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(BankCardBindingExplanationMvpView mvpView) {
        mvpView.hideKeyboard();
    }
}
