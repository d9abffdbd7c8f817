/*
 * Queued command for showFailureMessage; under OneExecutionStateStrategy it waits while no view is
 * attached, is delivered once, then leaves the queue, so re-attaching does not repeat the message.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankCardBindingView$$State$ShowFailureMessageCommand extends ViewCommand<BankCardBindingMvpView>
{
	@Override
	public void apply(BankCardBindingMvpView mvpView) {
		mvpView.showFailureMessage(text);
	}

	public final String text;

	public BankCardBindingView$$State$ShowFailureMessageCommand(BankCardBindingViewState outer, String text) {
		super("showFailureMessage", OneExecutionStateStrategy.class);
		this.outer = outer;
		this.text = text;
	}

	public final BankCardBindingViewState outer;
}
