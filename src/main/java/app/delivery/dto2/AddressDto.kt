/*
 * Describes one delivery point as Gson reads it from JSON, with each property bound to its
 * snake_case key by @SerializedName and two nested types for the arrival window and the ETA
 * template. The classes only hold data, and equals, hashCode and toString are hand-written
 * overrides. Equality of AddressDto cascades into the nested types and into PointId, WaitingFeeDto
 * and ApiTemplateDto, so those types' own equals and hashCode decide whether two addresses match.
 */
package app.delivery.dto2

import app.delivery.model.PointId
import api.template.ApiTemplateDto
import com.google.gson.annotations.SerializedName

/**
 * Nullable properties mark values that may be missing or null in the payload. pointId, weight,
 * isEmptyTimeStart, isExecutionStarted, isOrderPaymentHere and isDoorToDoor are typed non-null, so
 * Kotlin callers read them without null checks. The two payment amounts default to null, so
 * constructor callers may omit them. Kotlin classes are final by default, which keeps the
 * is-checks in equals symmetric.
 */
class AddressDto(
    @SerializedName("entrance_number") val entranceNumber: String?,
    @SerializedName("floor_number") val floorNumber: String?,
    @SerializedName("apartment_number") val apartmentNumber: String?,
    @SerializedName("weight") val weight: Int,
    @SerializedName("point_waiting_compensation") val waitingFee: WaitingFeeDto?,
    @SerializedName("min_required_time_start") val minRequiredTimeStart: String?,
    @SerializedName("min_required_time") val minRequiredTime: String?,
    @SerializedName("tracking_url") val trackingUrl: String?,
    @SerializedName("expected_point_arrival") val expectedPointArrival: ExpectedPointArrival?,
    @SerializedName("ui_components") val uiComponents: UiComponents?,
    @SerializedName("point_id") val pointId: PointId,
    @SerializedName("sequence") val sequence: Int?,
    @SerializedName("address") val address: String?,
    @SerializedName("invisible_mile_navigation_instructions") val invisibleMileNavigationInstructions: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("masked_phone") val maskedPhone: String?,
    @SerializedName("visited") val visitedDateTime: String?,
    @SerializedName("client_start_datetime") val clientStartDateTime: String?,
    @SerializedName("client_finish_datetime") val clientFinishDateTime: String?,
    @SerializedName("estimated_arrival_from_datetime") val estimatedArrivalFromDatetime: String?,
    @SerializedName("estimated_arrival_till_datetime") val estimatedArrivalTillDatetime: String?,
    @SerializedName("estimated_arrival_datetime") val estimatedArrivalDatetime: String?,
    @SerializedName("is_empty_time_start") val isEmptyTimeStart: Boolean,
    @SerializedName("is_execution_started") val isExecutionStarted: Boolean,
    @SerializedName("is_order_payment_here") val isOrderPaymentHere: Boolean,
    @SerializedName("is_door_to_door") val isDoorToDoor: Boolean,
    @SerializedName("is_contactless_delivery") val isContactlessDelivery: Boolean?,
    @SerializedName("note") val note: String?,
    @SerializedName("contact_person") val contactPerson: String?,
    @SerializedName("client_order_id") val clientOrderId: String?,
    @SerializedName("place_photo_url") val placePhotoUrl: String?,
    @SerializedName("sign_photo_url") val signPhotoUrl: String?,
    @SerializedName("taking_amount") val takingAmount: String?,
    @SerializedName("buyout_amount") val buyoutAmount: String?,
    @SerializedName("payment_with_vat_amount") val paymentWithVatAmount: String? = null,
    @SerializedName("payment_without_vat_amount") val paymentWithoutVatAmount: String? = null,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("needs_parking_pass") val needsParkingPass: Boolean?,
) {

    // Keeps the window bounds as raw strings. Nothing here parses them or checks their order.
    // Because the class is nested rather than inner, it holds no reference to the enclosing
    // AddressDto.
    class ExpectedPointArrival(
        @SerializedName("from") val from: String,
        @SerializedName("to") val to: String,
    ) {

        /**
         * The bounds count as equal only when their text matches, so the same instant written in
         * two formats compares unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpectedPointArrival) return false

            if (from != other.from) return false
            if (to != other.to) return false

            return true
        }

        /**
         * Example: from "a" (hash 97) and to "b" (hash 98) give 31 * 97 + 98 = 3105. Swapping the
         * bounds gives 31 * 98 + 97 = 3135, so order matters here as it does in equals.
         */
        override fun hashCode(): Int {
            var result = from.hashCode()
            result = 31 * result + to.hashCode()
            return result
        }

        /**
         * The printed label is ExpectedPointArrivalDto, not the class name, so search logs for
         * that text.
         */
        override fun toString(): String {
            return "ExpectedPointArrivalDto(from=$from, to=$to)"
        }
    }

    // Wraps a single optional ETA template. A null eta is an accepted state, not an error.
    class UiComponents(
        @SerializedName("eta") val eta: ApiTemplateDto?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiComponents) return false

            // Delegates to ApiTemplateDto's equals, and two null templates count as equal.
            if (this.eta != other.eta) return false

            return true
        }

        override fun hashCode(): Int {
            // A null eta hashes to 0, which stays consistent with equals treating two nulls as
            // equal.
            return eta?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "UiComponentsDto(etaTemplate=$eta)"
        }
    }

    // Compares field by field and returns false at the first mismatch, starting with pointId. Any
    // field added to this chain must also be folded into hashCode, or two equal objects could hash
    // differently and break hash-based sets and maps.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // One check covers both null and objects of another type, so equals(null) returns false
        // without a separate null test.
        if (other !is AddressDto) return false

        if (pointId != other.pointId) return false
        if (sequence != other.sequence) return false
        if (address != other.address) return false
        if (invisibleMileNavigationInstructions != other.invisibleMileNavigationInstructions) return false
        if (phone != other.phone) return false
        if (maskedPhone != other.maskedPhone) return false
        if (visitedDateTime != other.visitedDateTime) return false
        if (clientStartDateTime != other.clientStartDateTime) return false
        if (clientFinishDateTime != other.clientFinishDateTime) return false
        if (estimatedArrivalFromDatetime != other.estimatedArrivalFromDatetime) return false
        if (estimatedArrivalTillDatetime != other.estimatedArrivalTillDatetime) return false
        if (estimatedArrivalDatetime != other.estimatedArrivalDatetime) return false
        if (isEmptyTimeStart != other.isEmptyTimeStart) return false
        if (isExecutionStarted != other.isExecutionStarted) return false
        if (isOrderPaymentHere != other.isOrderPaymentHere) return false
        if (isDoorToDoor != other.isDoorToDoor) return false
        if (isContactlessDelivery != other.isContactlessDelivery) return false
        if (note != other.note) return false
        if (contactPerson != other.contactPerson) return false
        if (clientOrderId != other.clientOrderId) return false
        if (placePhotoUrl != other.placePhotoUrl) return false
        if (signPhotoUrl != other.signPhotoUrl) return false
        if (takingAmount != other.takingAmount) return false
        if (buyoutAmount != other.buyoutAmount) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (entranceNumber != other.entranceNumber) return false
        if (floorNumber != other.floorNumber) return false
        if (apartmentNumber != other.apartmentNumber) return false
        if (weight != other.weight) return false
        if (waitingFee != other.waitingFee) return false
        if (minRequiredTimeStart != other.minRequiredTimeStart) return false
        if (minRequiredTime != other.minRequiredTime) return false
        if (trackingUrl != other.trackingUrl) return false
        // These two lines cascade into the nested classes' equals defined above.
        if (expectedPointArrival != other.expectedPointArrival) return false
        if (uiComponents != other.uiComponents) return false

        return true
    }

    // Folds the same fields in the same order as equals. Each step multiplies the running result
    // by 31 and adds the field's hash, and a null field adds 0. Int overflow wraps silently, which
    // does no harm to a hash value.
    override fun hashCode(): Int {
        var result = pointId.hashCode()
        result = 31 * result + (sequence?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (invisibleMileNavigationInstructions?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (maskedPhone?.hashCode() ?: 0)
        result = 31 * result + (visitedDateTime?.hashCode() ?: 0)
        result = 31 * result + (clientStartDateTime?.hashCode() ?: 0)
        result = 31 * result + (clientFinishDateTime?.hashCode() ?: 0)
        result = 31 * result + (estimatedArrivalFromDatetime?.hashCode() ?: 0)
        result = 31 * result + (estimatedArrivalTillDatetime?.hashCode() ?: 0)
        result = 31 * result + (estimatedArrivalDatetime?.hashCode() ?: 0)
        // Boolean hashes are 1231 for true and 1237 for false. Flipping one of these flags
        // therefore shifts that step by 6, and the change carries through every later
        // multiplication by 31.
        result = 31 * result + isEmptyTimeStart.hashCode()
        result = 31 * result + isExecutionStarted.hashCode()
        result = 31 * result + isOrderPaymentHere.hashCode()
        result = 31 * result + isDoorToDoor.hashCode()
        result = 31 * result + (isContactlessDelivery?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (contactPerson?.hashCode() ?: 0)
        result = 31 * result + (clientOrderId?.hashCode() ?: 0)
        result = 31 * result + (placePhotoUrl?.hashCode() ?: 0)
        result = 31 * result + (signPhotoUrl?.hashCode() ?: 0)
        result = 31 * result + (takingAmount?.hashCode() ?: 0)
        result = 31 * result + (buyoutAmount?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (entranceNumber?.hashCode() ?: 0)
        result = 31 * result + (floorNumber?.hashCode() ?: 0)
        result = 31 * result + (apartmentNumber?.hashCode() ?: 0)
        // weight is a non-null Int, so its hash is its own value and needs no null fallback.
        result = 31 * result + weight.hashCode()
        result = 31 * result + (waitingFee?.hashCode() ?: 0)
        result = 31 * result + (minRequiredTimeStart?.hashCode() ?: 0)
        result = 31 * result + (minRequiredTime?.hashCode() ?: 0)
        result = 31 * result + (trackingUrl?.hashCode() ?: 0)
        result = 31 * result + (expectedPointArrival?.hashCode() ?: 0)
        result = 31 * result + (uiComponents?.hashCode() ?: 0)
        return result
    }

    // Some labels differ from the property names: pointId prints as id, address as addressString,
    // takingAmount as taking and buyoutAmount as buyout. Keep this in mind when matching log lines
    // to fields.
    override fun toString(): String {
        return "AddressDto(id=$pointId, sequence=$sequence, addressString=$address, " +
                "invisibleMileNavigationInstructions=$invisibleMileNavigationInstructions, " +
                "phone=$phone, maskedPhone=$maskedPhone, visitedDateTime=$visitedDateTime, " +
                "clientStartDateTime=$clientStartDateTime, clientFinishDateTime=$clientFinishDateTime, " +
                "estimatedArrivalFromDatetime=$estimatedArrivalFromDatetime, estimatedArrivalTillAatetime=$estimatedArrivalTillDatetime, " +
                "estimatedArrivalDatetime=$estimatedArrivalDatetime, isEmptyTimeStart=$isEmptyTimeStart, " +
                "isExecutionStarted=$isExecutionStarted, isOrderPaymentHere=$isOrderPaymentHere, " +
                "isDoorToDoor=$isDoorToDoor, isContactlessDelivery=$isContactlessDelivery, note=$note, " +
                "contactPerson=$contactPerson, clientOrderId=$clientOrderId, placePhotoUrl=$placePhotoUrl, " +
                "signPhotoUrl=$signPhotoUrl, taking=$takingAmount, buyout=$buyoutAmount, latitude=$latitude, " +
                "longitude=$longitude, entranceNumber=$entranceNumber, floorNumber=$floorNumber, " +
                "apartmentNumber=$apartmentNumber, weight=$weight, waitingFee=$waitingFee, " +
                "minRequiredTimeStart=$minRequiredTimeStart, minRequiredTime=$minRequiredTime, " +
                "trackingUrl=$trackingUrl, expectedPointArrival=$expectedPointArrival, " +
                "uiComponents=$uiComponents)"
    }
}
