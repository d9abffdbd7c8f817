/*
 * Builds a table once, when the class loads, from each ZenreRixBlock.Switch.Type ordinal to a case
 * number from 1 to 7. For example, SMS_NOTIFICATION gives 1 and FRAGILE_CARGO gives 7. A switch
 * can then branch on these small fixed ints.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

// Maps switch types to their case numbers in a switch over ZenreRixBlock.Switch.Type.
public abstract class SwitchTypeMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		// The table is sized by the enum's current constant count, so any constant not assigned
		// below keeps slot value 0.
		int[] mapping = new int[ZenreRixBlock.Switch.Type.values().length];
		// A constant missing at run time throws NoSuchFieldError. It is swallowed here, which
		// leaves that slot at 0 instead of failing class loading.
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
