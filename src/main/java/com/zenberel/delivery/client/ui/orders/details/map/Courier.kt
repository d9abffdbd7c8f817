/*
 * Screen state for a floating action button icon that shows a courier with the given vehicle tag.
 */
package com.zenberel.delivery.client.ui.orders.details.map

import ru.mibetec.model.vehicle_type.local.VehicleTag

data class Courier(val tag: VehicleTag) : FabIconState
