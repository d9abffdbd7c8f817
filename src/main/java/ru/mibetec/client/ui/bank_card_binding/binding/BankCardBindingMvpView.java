/*
 * View for the binding page: load a URL, set the title, show success or failure text.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import moxy.MvpView;

public interface BankCardBindingMvpView extends MvpView
{
	void showFailureMessage(String text);

	void setTitle(String text);

	void showSuccessMessage(String text);

	void loadUrl(String url);
}
