/*
 * Turns a courier-assignment DTO into the assignment time and the face photo URLs of the possible
 * couriers, with value equality over both.
 */
package app.delivery.model

import app.delivery.dto2.CourierAssignment as CourierAssignmentDto
import org.joda.time.DateTime

class CourierAssignment(dto: CourierAssignmentDto) {
    /**
     * Parsed eagerly with DateTime.parse, so a malformed date makes construction throw.
     */
    val assignedAt: DateTime? = DateTime.parse(dto.assignmentDatetime)
    /**
     * Holds one URL per possible courier, in the DTO's order; equals compares the lists in order,
     * so a reordering counts as a change.
     */
    val courierPhotoUrls: ArrayList<String> = dto.possibleCouriers.mapTo(ArrayList()) { it.facePhotoUrl }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourierAssignment) return false

        if (assignedAt != other.assignedAt) return false
        if (courierPhotoUrls != other.courierPhotoUrls) return false

        return true
    }

    override fun hashCode(): Int {
        var result = assignedAt?.hashCode() ?: 0
        result = 31 * result + courierPhotoUrls.hashCode()
        return result
    }

    override fun toString(): String {
        return "CourierAssigment(dateTime=$assignedAt, courierPhotoUrls=$courierPhotoUrls)"
    }
}
