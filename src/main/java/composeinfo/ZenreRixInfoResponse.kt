/*
 * Holds the order-form reference data that Gson fills from JSON, keyed by the snake_case names in
 * SerializedName. Both nested DTOs are plain holders whose fields each map one JSON key.
 */
package composeinfo

import com.google.gson.annotations.SerializedName
import network.BaseResponse

/**
 * The order form's reference data: the matters a client may pick and the addresses of recent
 * orders. Both lists stay null when the JSON omits them.
 */
class ZenreRixInfoResponse : BaseResponse() {
    /**
     * For example, "order_matters": [{"matter": "A"}] gives a list of one OrderMatterDto whose
     * matter is "A".
     */
    @SerializedName("order_matters")
    val orderMatters: List<OrderMatterDto>? = null

    @SerializedName("recent_addresses")
    val recentAddresses: List<RecentAddressDto>? = null

    class OrderMatterDto(@SerializedName("matter") val matter: String?)

    /**
     * Every field is nullable, so a key missing from a recent-address object leaves that field
     * null rather than failing the parse. The coordinates arrive as two separate doubles.
     */
    class RecentAddressDto(
        @SerializedName("sequence") val sequence: Int?,
        @SerializedName("address") val address: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("note") val note: String?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?,
        @SerializedName("contact_person") val contactPerson: String?,
        @SerializedName("building_number") val buildingNumber: String?,
        @SerializedName("entrance_number") val entranceNumber: String?,
        @SerializedName("floor_number") val floorNumber: String?,
        @SerializedName("apartment_number") val apartmentNumber: String?,
        @SerializedName("is_door_to_door") val isDoorToDoor: Boolean?,
        @SerializedName("invisible_mile_navigation_instructions") val invisibleMileNavigationInstructions: String?,
    )
}
