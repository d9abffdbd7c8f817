/*
 * Fills the same ordinal-to-case table as SwitchTypeMapping once, at class load. The seven listed
 * ZenreRixBlock.Switch.Type constants get 1 through 7, in the order written, so DOOR_TO_DOOR gives
 * 3 and LOADING gives 5.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

// Maps switch types to their case numbers in a switch over ZenreRixBlock.Switch.Type.
public abstract class SwitchTypeOrdinalMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		// Every other constant of the enum keeps the default 0, which matches no case number.
		int[] mapping = new int[ZenreRixBlock.Switch.Type.values().length];
		// Each lookup is guarded on its own, so one missing constant only zeroes its own slot and
		// the rest are still filled.
		try {
			mapping[ZenreRixBlock.Switch.Type.SMS_NOTIFICATION.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[ZenreRixBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[ZenreRixBlock.Switch.Type.DOOR_TO_DOOR.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[ZenreRixBlock.Switch.Type.MOTOBOX.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[ZenreRixBlock.Switch.Type.LOADING.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[ZenreRixBlock.Switch.Type.THERMOBOX.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[ZenreRixBlock.Switch.Type.FRAGILE_CARGO.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
