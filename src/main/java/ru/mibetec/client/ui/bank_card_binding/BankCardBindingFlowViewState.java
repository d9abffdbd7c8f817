/*
 * Sits between the presenter side and the real views: each call wraps its arguments in a command,
 * queues it through viewCommands, then forwards the call to every attached view. The queue lets a
 * view that attaches later catch up, which is why beforeApply must run before the early return.
 */
package ru.mibetec.client.ui.bank_card_binding;

import moxy.viewstate.MvpViewState;

public final class BankCardBindingFlowViewState extends MvpViewState<BankCardBindingFlowMvpView> implements BankCardBindingFlowMvpView
{
	@Override
	public final void setFullscreenProgressVisible(boolean visible){
		BankCardBindingFlowView$$State$SetFullscreenProgressVisibleCommand command = new BankCardBindingFlowView$$State$SetFullscreenProgressVisibleCommand(this, visible);
		viewCommands.beforeApply(command);
		// With no view attached, the command stays queued and is applied when a view attaches.
		if(this.hasNotView()){
			return;
		}
		for(Object view: this.views){
			((BankCardBindingFlowMvpView) view).setFullscreenProgressVisible(visible);
		}
		viewCommands.afterApply(command);
	}

	@Override
	public final void showError(String errorText){
		BankCardBindingFlowView$$State$ShowErrorCommand command = new BankCardBindingFlowView$$State$ShowErrorCommand(this, errorText);
		viewCommands.beforeApply(command);
		if(this.hasNotView()){
			return;
		}
		for(Object view: this.views){
			((BankCardBindingFlowMvpView) view).showError(errorText);
		}
		// afterApply runs only after delivery, and that is where a one-execution command like this
		// one leaves the queue.
		viewCommands.afterApply(command);
	}

	@Override
	public final void exit(){
		BankCardBindingFlowView$$State$ExitCommand command = new BankCardBindingFlowView$$State$ExitCommand(this);
		viewCommands.beforeApply(command);
		if(this.hasNotView()){
			return;
		}
		for(Object view: this.views){
			((BankCardBindingFlowMvpView) view).exit();
		}
		viewCommands.afterApply(command);
	}
}
