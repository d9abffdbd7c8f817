/*
 * Adapts presenter static methods to one Function1 type: the selector fixed at construction picks
 * which method invoke calls with the presenter and the argument. Any selector other than 0 to 3,
 * e.g. 4 or -1, falls to emitBindingConfig.
 */
package ru.mibetec.client.ui.bank_card_binding;

import io.reactivex.disposables.Disposable;

import bankcard.BankCardBindingConfig;
import kotlin.jvm.functions.Function1;

public final class BankCardBindingPresenterFunction implements Function1
{
	@Override
	public final Object invoke(Object p1){
		// p1 is cast to the type the chosen branch expects; a mismatch, e.g. a Boolean with
		// selector 0, throws ClassCastException.
		switch(selector){
			case 0: return BankCardBindingFlowPresenter.handleBindingError(this.presenter, (Throwable) p1);
			case 1: return BankCardBindingFlowPresenter.showBackClickProgress(this.presenter, (Disposable) p1);
			case 2: return BankCardBindingFlowPresenter.handleBackClickOutcome(this.presenter, (Boolean) p1);
			case 3: return BankCardBindingFlowPresenter.storeWaitDisposable(this.presenter, (Disposable) p1);
			default: return BankCardBindingFlowPresenter.emitBindingConfig(this.presenter, (BankCardBindingConfig) p1);
		}
	}

	public final int selector;

	public final BankCardBindingFlowPresenter presenter;

	public BankCardBindingPresenterFunction(BankCardBindingFlowPresenter o, int selector){
		this.selector = selector;
		this.presenter = o;
	}
}
