/*
 * View for the binding flow: close it, toggle full-screen progress, show an error text.
 */
package ru.mibetec.client.ui.bank_card_binding;

import moxy.MvpView;

public interface BankCardBindingFlowMvpView extends MvpView
{
	void exit();

	void setFullscreenProgressVisible(boolean visible);

	void showError(String errorText);
}
