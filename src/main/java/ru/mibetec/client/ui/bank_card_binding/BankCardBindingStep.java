package ru.mibetec.client.ui.bank_card_binding;

/**
 * The outcome of the card-binding flow: FIRST cancelled, SECOND failed, THIRD a card was bound.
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
