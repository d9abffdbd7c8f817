/*
 * Queued command carrying an error text for showError. OneExecutionStateStrategy drops it once it
 * has reached a view, so a view that re-attaches does not show the same error again.
 */
package ru.mibetec.client.ui.bank_card_binding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankCardBindingFlowView$$State$ShowErrorCommand extends ViewCommand<BankCardBindingFlowMvpView>
{
	public final String errorText;

	@Override
	public void apply(BankCardBindingFlowMvpView mvpView) {
		mvpView.showError(errorText);
	}

	public BankCardBindingFlowView$$State$ShowErrorCommand(BankCardBindingFlowViewState outer, String errorText) {
		super("showError", OneExecutionStateStrategy.class);
		this.outer = outer;
		this.errorText = errorText;
	}

	public final BankCardBindingFlowViewState outer;
}
