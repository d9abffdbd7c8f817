/*
 * Fills a table once, at class load, from each ZenreRixVehicleSubtypeViewModel.Icon ordinal to a
 * case number from 1 to 4. For example, MINIVAN gives 1 and VAN gives 4, while any other constant
 * stays 0.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

// Maps vehicle subtype icons to their case numbers in a switch over the icon enum.
public abstract class VehicleIconMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] mapping = new int[ZenreRixVehicleSubtypeViewModel.Icon.values().length];
		// A constant missing at run time throws NoSuchFieldError, which is swallowed so its slot
		// stays 0.
		try {
			mapping[ZenreRixVehicleSubtypeViewModel.Icon.MINIVAN.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[ZenreRixVehicleSubtypeViewModel.Icon.PICKUP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[ZenreRixVehicleSubtypeViewModel.Icon.PORTER.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[ZenreRixVehicleSubtypeViewModel.Icon.VAN.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$EnumSwitchMapping$0 = mapping;
	}
}
