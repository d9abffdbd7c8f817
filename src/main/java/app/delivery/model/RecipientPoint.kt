/*
 * Builds a delivery recipient point from a DTO together with the order's status, name, region and
 * assigned courier, parsing the DTO's time strings into Joda DateTime values. The order status is
 * stored raw, and the status property derives an effective status from it plus the point's visit,
 * execution and courier fields each time it is read. Equality and hashing cover every stored
 * field, including the raw status, so the derived status needs no separate comparison.
 */
package app.delivery.model

import app.delivery.dto2.RecipientPointDto
import org.joda.time.DateTime
import ru.mibetec.model.order.local.Order

class RecipientPoint(
    dto: RecipientPointDto,
    orderStatus: Order.Status,
    orderName: String,
    regionId: Long,
    courier: Courier?
) {
    val id: Long = dto.id
    val orderId: Long
    val orderName: String
    val regionId: Long
    val addressString: String?
    val requiredTimeStart: DateTime
    val requiredTimeEnd: DateTime
    val isExecutionStarted: Boolean
    val isVisited: Boolean
    val latitude: Double?
    val longitude: Double?
    val isDoorToDoor: Boolean
    val trackingUrl: String?
    val visitedDateTime: DateTime?
    val isContactlessDelivery: Boolean
    val orderStatusRaw: Order.Status
    val courier: Courier?

    init {
        orderId = dto.orderId

        this.orderName = orderName
        this.regionId = regionId

        addressString = dto.address
        // DateTime.parse throws on text it cannot parse, so both required times must be valid
        // date-time strings for construction to succeed.
        requiredTimeStart = DateTime.parse(dto.requiredTimeStart)
        requiredTimeEnd = DateTime.parse(dto.requiredTimeEnd)
        isExecutionStarted = dto.executionStarted
        isVisited = dto.pointVisited
        latitude = dto.latitude
        longitude = dto.longitude
        isDoorToDoor = dto.isDoorToDoor
        trackingUrl = dto.trackingUrl
        // The visit time is optional: it is parsed only when the DTO supplies it and is otherwise
        // left null.
        visitedDateTime = dto.visitedDateTime?.let { DateTime.parse(it) }
        isContactlessDelivery = dto.isContactlessDelivery
        this.courier = courier

        this.orderStatusRaw = orderStatus
    }

    /**
     * Raw COMPLETED and CANCELED are returned unchanged; otherwise the first matching check wins:
     * visited gives COMPLETED, started gives ACTIVE, an assigned courier gives PLANNED, and if
     * none apply the raw status is kept. For example, a non-terminal raw status with isVisited
     * false and isExecutionStarted true gives ACTIVE, while a raw CANCELED stays CANCELED even
     * when isVisited is true.
     */
    val status: Order.Status
        get() {
            if (orderStatusRaw != Order.Status.COMPLETED &&
                orderStatusRaw != Order.Status.CANCELED
            ) {
                if (isVisited) return Order.Status.COMPLETED
                return if (isExecutionStarted) Order.Status.ACTIVE
                else if (courier != null) Order.Status.PLANNED
                else orderStatusRaw
            } else {
                return orderStatusRaw
            }
        }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RecipientPoint) return false

        if (!DetailRecipientPointArgs.isSameId(id, o.id)) return false
        if (!OrderIdParams.isSameId(orderId, o.orderId)) return false
        if (orderName != o.orderName) return false
        if (regionId != o.regionId) return false
        if (addressString != o.addressString) return false
        if (requiredTimeStart != o.requiredTimeStart) return false
        if (requiredTimeEnd != o.requiredTimeEnd) return false
        if (isExecutionStarted != o.isExecutionStarted) return false
        if (isVisited != o.isVisited) return false
        // Casting to Any? makes the comparison use equals() on the boxed Doubles instead of IEEE
        // rules, so two NaN coordinates count as equal and 0.0 differs from -0.0, matching
        // Double.hashCode in hashCode.
        if (latitude as Any? != o.latitude) return false
        if (longitude as Any? != o.longitude) return false
        if (isDoorToDoor != o.isDoorToDoor) return false
        if (trackingUrl != o.trackingUrl) return false
        if (visitedDateTime != o.visitedDateTime) return false
        if (isContactlessDelivery != o.isContactlessDelivery) return false
        if (courier != o.courier) return false
        return orderStatusRaw == o.orderStatusRaw
    }

    /**
     * Mixes every field in the same order as equals using the multiply-by-31 scheme, and uses 0
     * for each null field.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + orderName.hashCode()
        result = 31 * result + regionId.hashCode()
        result = 31 * result + (addressString?.hashCode() ?: 0)
        result = 31 * result + requiredTimeStart.hashCode()
        result = 31 * result + requiredTimeEnd.hashCode()
        result = 31 * result + java.lang.Boolean.hashCode(isExecutionStarted)
        result = 31 * result + java.lang.Boolean.hashCode(isVisited)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + java.lang.Boolean.hashCode(isDoorToDoor)
        result = 31 * result + (trackingUrl?.hashCode() ?: 0)
        result = 31 * result + (visitedDateTime?.hashCode() ?: 0)
        result = 31 * result + java.lang.Boolean.hashCode(isContactlessDelivery)
        result = 31 * result + (courier?.hashCode() ?: 0)
        result = 31 * result + orderStatusRaw.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecipientPoint(" +
                "id=" + id +
                ", orderId=" + orderId +
                ", orderName=" + orderName +
                ", regionId=" + regionId +
                ", addressString=" + addressString +
                ", requiredTimeStart=" + requiredTimeStart +
                ", requiredTimeEnd=" + requiredTimeEnd +
                ", isExecutionStarted=" + isExecutionStarted +
                ", isVisited=" + isVisited +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", isDoorToDoor=" + isDoorToDoor +
                ", trackingUrl=" + trackingUrl +
                ", visitedDateTime=" + visitedDateTime +
                ", isContactlessDelivery=" + isContactlessDelivery +
                ", courier=" + courier +
                ", orderStatusRaw=" + orderStatusRaw +
                ")"
    }
}
