/*
 * Holds one delivery address point as Gson reads it from JSON. Each property takes the value of
 * the wire key in its JsonName annotation, which is SerializedName under another name. The
 * annotations target the backing field because Gson reads and writes fields. Every property is
 * nullable, so a key missing from the payload leaves null.
 */
package app.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Several property names differ from their wire keys, such as point_id to addressId and
 * buyout_amount to buyout. A property can be renamed without breaking the mapping, but changing a
 * key string changes what is read. The datetime values stay raw strings.
 */
data class ComposeAddressDto(
    @field:JsonName("point_id") val addressId: String?,
    @field:JsonName("address") val address: String?,
    @field:JsonName("latitude") val latitude: Double?,
    @field:JsonName("longitude") val longitude: Double?,
    @field:JsonName("phone") val contactPhone: String?,
    @field:JsonName("client_start_datetime") val deliveryIntervalStart: String?,
    @field:JsonName("client_finish_datetime") val deliveryIntervalEnd: String?,
    @field:JsonName("is_order_payment_here") val isOrderPaymentHere: Boolean?,
    @field:JsonName("entrance_number") val entranceNumber: String?,
    @field:JsonName("floor_number") val floorNumber: String?,
    @field:JsonName("is_apartment_number_not_required") val isApartmentNumberNotRequired: Boolean?,
    @field:JsonName("apartment_number") val apartmentNumber: String?,
    @field:JsonName("note") val note: String?,
    @field:JsonName("contact_person") val contactPerson: String?,
    @field:JsonName("client_order_id") val clientOrderId: String?,
    @field:JsonName("buyout_amount") val buyout: String?,
    @field:JsonName("taking") val taking: String?,
    @field:JsonName("is_door_to_door") val isDoorToDoorEnabled: Boolean?,
    @field:JsonName("invisible_mile_navigation_instructions") val invisibleMileNavigationInstructions: String?,
    @field:JsonName("is_contactless_delivery") val isContactlessDelivery: Boolean?
)
