/*
 * Represents a courier assignment read by Gson: an optional assignment time plus a list of
 * candidate couriers, each known only by a photo URL. The outer equals and hashCode delegate to
 * the list. The list in turn uses PossibleCourier's equals and hashCode, so the two classes must
 * stay consistent with each other.
 */
package app.delivery.dto2

import com.google.gson.annotations.SerializedName

class CourierAssignment(
    @SerializedName("assignment_datetime") val assignmentDatetime: String?,
    @SerializedName("possible_couriers") val possibleCouriers: List<PossibleCourier>,
) {

    /**
     * A candidate courier is identified by its photo URL alone, so two entries with the same URL
     * are equal.
     */
    class PossibleCourier(
        @SerializedName("face_photo_url") val facePhotoUrl: String,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PossibleCourier) return false

            if (facePhotoUrl != other.facePhotoUrl) return false

            return true
        }

        override fun hashCode(): Int {
            return facePhotoUrl.hashCode()
        }

        override fun toString(): String {
            return "PossibleCourier(photoUrl=$facePhotoUrl)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourierAssignment) return false

        if (assignmentDatetime != other.assignmentDatetime) return false
        // List equality compares elements in order, so the same couriers listed in a different
        // order make two assignments unequal.
        if (possibleCouriers != other.possibleCouriers) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: a null time and an empty list give 31 * 0 + 1 = 1, because an empty list hashes
        // to 1.
        var result = assignmentDatetime?.hashCode() ?: 0
        result = 31 * result + possibleCouriers.hashCode()
        return result
    }

    override fun toString(): String {
        return "CourierAssigmentDto(dateTime=$assignmentDatetime, possibleCouriers=$possibleCouriers)"
    }

}
