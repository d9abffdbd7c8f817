/*
 * Final class with no members, so it carries no state and no behavior.
 */
package ru.mibetec.client.ui.bank_card_binding;

public final class BankCardBindingFlowDefaults
{
}
