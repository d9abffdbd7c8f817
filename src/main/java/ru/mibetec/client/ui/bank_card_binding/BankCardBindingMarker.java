package ru.mibetec.client.ui.bank_card_binding;

import app.navigation.FragmentScreen;

/**
 * The screens of the card-binding flow: the explanation, then the bank's binding page.
 */
public interface BankCardBindingMarker
{
	FragmentScreen explanationScreen();

	FragmentScreen webViewScreen(String bindingUrl, String successUrl, String failUrl);
}
