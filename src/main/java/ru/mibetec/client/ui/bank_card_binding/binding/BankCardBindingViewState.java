/*
 * Forwards the four binding-page calls to attached views while recording them as commands in
 * viewCommands. Each method builds its command first, calls beforeApply, returns early if no view
 * is attached, and otherwise calls every view and then afterApply. Title and URL commands are kept
 * as latest-only state, while success and failure messages are one-shot.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import moxy.viewstate.MvpViewState;

public final class BankCardBindingViewState extends MvpViewState<BankCardBindingMvpView> implements BankCardBindingMvpView
{
	@Override
	public final void showFailureMessage(String text){
		BankCardBindingView$$State$ShowFailureMessageCommand command = new BankCardBindingView$$State$ShowFailureMessageCommand(this, text);
		viewCommands.beforeApply(command);
		// The early return still leaves the command queued, so a view attaching later receives it.
		if(this.hasNotView()){
			return;
		}
		for(Object view: this.views){
			((BankCardBindingMvpView) view).showFailureMessage(text);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void setTitle(String text){
		BankCardBindingView$$State$SetTitleCommand command = new BankCardBindingView$$State$SetTitleCommand(this, text);
		viewCommands.beforeApply(command);
		if(this.hasNotView()){
			return;
		}
		for(Object view: this.views){
			((BankCardBindingMvpView) view).setTitle(text);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void showSuccessMessage(String text){
		BankCardBindingView$$State$ShowSuccessMessageCommand command = new BankCardBindingView$$State$ShowSuccessMessageCommand(this, text);
		viewCommands.beforeApply(command);
		if(this.hasNotView()){
			return;
		}
		for(Object view: this.views){
			((BankCardBindingMvpView) view).showSuccessMessage(text);
		}
		// Calling afterApply after delivery is what lets the one-shot success command be removed
		// from the queue.
		viewCommands.afterApply(command);
	}

	@Override
	public final void loadUrl(String url){
		BankCardBindingView$$State$LoadUrlCommand command = new BankCardBindingView$$State$LoadUrlCommand(this, url);
		viewCommands.beforeApply(command);
		if(this.hasNotView()){
			return;
		}
		for(Object view: this.views){
			((BankCardBindingMvpView) view).loadUrl(url);
		}
		viewCommands.afterApply(command);
	}
}
