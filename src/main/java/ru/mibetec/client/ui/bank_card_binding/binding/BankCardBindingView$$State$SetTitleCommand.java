/*
 * Queued command for setTitle; AddToEndSingleStrategy keeps only the latest title, so a view that
 * attaches later shows the current title and none of the earlier ones.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BankCardBindingView$$State$SetTitleCommand extends ViewCommand<BankCardBindingMvpView>
{
	@Override
	public void apply(BankCardBindingMvpView mvpView) {
		mvpView.setTitle(text);
	}

	public final String text;

	public BankCardBindingView$$State$SetTitleCommand(BankCardBindingViewState outer, String text) {
		super("setTitle", AddToEndSingleStrategy.class);
		this.outer = outer;
		this.text = text;
	}

	public final BankCardBindingViewState outer;
}
