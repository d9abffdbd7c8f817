/*
 * Queued command for showSuccessMessage; OneExecutionStateStrategy holds it until a view is
 * present, applies it a single time and then discards it, so the success text never shows twice.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankCardBindingView$$State$ShowSuccessMessageCommand extends ViewCommand<BankCardBindingMvpView>
{
	public final String text;

	@Override
	public void apply(BankCardBindingMvpView mvpView) {
		mvpView.showSuccessMessage(text);
	}

	public BankCardBindingView$$State$ShowSuccessMessageCommand(BankCardBindingViewState outer, String text) {
		super("showSuccessMessage", OneExecutionStateStrategy.class);
		this.outer = outer;
		this.text = text;
	}

	public final BankCardBindingViewState outer;
}
