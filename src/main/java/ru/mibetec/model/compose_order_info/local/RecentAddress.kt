/*
 * Holds one saved address as an immutable value. The id, the address text and the door-to-door
 * flag are required; every other field may be null.
 */
package ru.mibetec.model.compose_order_info.local

import ru.mibetec.base.utils.GeoLocation

data class RecentAddress(
    val localId: Long,
    val sequence: Int?,
    val address: String,
    val phone: String?,
    val note: String?,
    val location: GeoLocation?,
    val contactPerson: String?,
    val buildingNumber: String?,
    val entranceNumber: String?,
    val floorNumber: String?,
    val apartmentNumber: String?,
    val isDoorToDoor: Boolean,
    val invisibleMileNavigationInstructions: String?,
)
