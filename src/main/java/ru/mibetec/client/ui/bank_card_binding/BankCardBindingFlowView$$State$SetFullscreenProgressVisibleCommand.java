/*
 * Queued command carrying the visible flag for setFullscreenProgressVisible.
 * AddToEndSingleStrategy keeps only the latest one, so a re-attached view gets just the last
 * state, e.g. after true then false it receives only false.
 */
package ru.mibetec.client.ui.bank_card_binding;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BankCardBindingFlowView$$State$SetFullscreenProgressVisibleCommand extends ViewCommand<BankCardBindingFlowMvpView>
{
	@Override
	public void apply(BankCardBindingFlowMvpView mvpView) {
		mvpView.setFullscreenProgressVisible(visible);
	}

	public final boolean visible;

	public BankCardBindingFlowView$$State$SetFullscreenProgressVisibleCommand(BankCardBindingFlowViewState outer, boolean visible) {
		super("setFullscreenProgressVisible", AddToEndSingleStrategy.class);
		this.outer = outer;
		this.visible = visible;
	}

	public final BankCardBindingFlowViewState outer;
}
