/*
 * Display data for one vehicle subtype: its id, which is passed back on click, its name, an icon
 * from its tags, formatted weight and size limits, and a selection flag.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

data class ZenreRixVehicleSubtypeViewModel(
    val vehicleId: Long,
    val name: String,
    val icon: Icon?,
    val weight: String?,
    val dimensions: String?,
    val isSelected: Boolean
) {
    enum class Icon {
        PICKUP,
        MINIVAN,
        PORTER,
        VAN
    }
}
