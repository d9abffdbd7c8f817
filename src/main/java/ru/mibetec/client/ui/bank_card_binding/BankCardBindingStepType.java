/*
 * Empty marker interface; BankCardBindingStep implements it as a common type.
 */
package ru.mibetec.client.ui.bank_card_binding;

public interface BankCardBindingStepType
{
}
