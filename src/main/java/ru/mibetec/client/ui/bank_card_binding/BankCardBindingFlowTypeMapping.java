/*
 * Maps each BankCardBindingFlowType constant's ordinal to a fixed case number (ANONYMOUS_ORDER 1,
 * FORM_CARD_BINDING 2, PROFILE 3), so a switch branches on stable numbers rather than raw
 * ordinals.
 */
package ru.mibetec.client.ui.bank_card_binding;

public abstract class BankCardBindingFlowTypeMapping
{
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[BankCardBindingFlowType.values().length];
		// If a constant is absent at run time, the NoSuchFieldError is swallowed and that slot
		// keeps 0, which matches no case.
		try {
			mapping[BankCardBindingFlowType.ANONYMOUS_ORDER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[BankCardBindingFlowType.FORM_CARD_BINDING.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[BankCardBindingFlowType.PROFILE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
