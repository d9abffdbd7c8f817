/*
 * Queued command for loadUrl; AddToEndSingleStrategy keeps only the newest URL, so a re-attached
 * view reloads just the last page requested.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BankCardBindingView$$State$LoadUrlCommand extends ViewCommand<BankCardBindingMvpView>
{
	public final String url;

	@Override
	public void apply(BankCardBindingMvpView mvpView) {
		mvpView.loadUrl(url);
	}

	public BankCardBindingView$$State$LoadUrlCommand(BankCardBindingViewState outer, String url) {
		super("loadUrl", AddToEndSingleStrategy.class);
		this.outer = outer;
		this.url = url;
	}

	public final BankCardBindingViewState outer;
}
