/*
 * Holds one address of a composed order as a flat data record: content values, per-field flags for
 * user edits, the general and same-day delivery intervals, money fields and completion state.
 */
package ru.mibetec.model.compose_order.storage

import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval

import java.math.BigDecimal

/**
 * parentId is the only var, so it can be reassigned after construction. Because data-class equals
 * and hashCode include it, changing it while the record is in a hash set or is a map key breaks
 * lookup.
 */
data class ComposeAddressDataRecord(
    val localId: Long,
    var parentId: Long,
    val addressId: String?,
    val index: Int,
    val isAddressChangedByUser: Boolean,
    val address: String?,
    val location: GeoLocation?,
    val invisibleMileNavigationInstructions: String?,
    val isContactPhoneChangedByUser: Boolean,
    val contactPhone: String?,
    val isOrderPaymentHere: Boolean,
    val isApartmentNumberChangedByUser: Boolean,
    val isApartmentNumberAvailable: Boolean,
    val entranceNumber: String?,
    val floorNumber: String?,
    val apartmentNumber: String?,
    val isDeliveryIntervalChangedByUser: Boolean,
    val deliveryInterval: DeliveryInterval,
    val sameDayDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayNarrowDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayMiddleDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayWideDeliveryInterval: SameDayDeliveryInterval?,
    val note: String?,
    val contactPerson: String?,
    val clientOrderId: String?,
    val moneyOperation: String,
    val buyout: BigDecimal?,
    val taking: BigDecimal?,
    val weight: Int?,
    val isFinished: Boolean,
    val isContactlessDelivery: Boolean
)
