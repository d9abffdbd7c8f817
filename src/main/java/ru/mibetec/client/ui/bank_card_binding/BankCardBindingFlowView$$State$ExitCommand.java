/*
 * Queued command that replays exit() on a view; under AddToEndSingleStrategy only the newest exit
 * command stays in the queue, so a view attaching later receives it once.
 */
package ru.mibetec.client.ui.bank_card_binding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BankCardBindingFlowView$$State$ExitCommand extends ViewCommand<BankCardBindingFlowMvpView>
{
	public BankCardBindingFlowView$$State$ExitCommand(BankCardBindingFlowViewState outer) {
		super("exit", AddToEndSingleStrategy.class);
		this.outer = outer;
	}

	@Override
	public void apply(BankCardBindingFlowMvpView mvpView) {
		mvpView.exit();
	}

	public final BankCardBindingFlowViewState outer;
}
