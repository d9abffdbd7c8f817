package ru.mibetec.client.ui.bank_card_binding;

/**
 * Three fixed instances; no equals is defined, so compare them by identity.
 */
public final class BankCardBindingStep implements BankCardBindingStepType
{
	public BankCardBindingStep(){
	}

	public static final BankCardBindingStep FIRST = new BankCardBindingStep();
	public static final BankCardBindingStep SECOND = new BankCardBindingStep();
	public static final BankCardBindingStep THIRD = new BankCardBindingStep();
}
