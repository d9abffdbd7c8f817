package ru.mibetec.client.ui.bank_card_binding;

/**
 * Declares no methods; implementing it adds no behaviour to a class.
 */
public interface BankCardBindingMarker
{
}
