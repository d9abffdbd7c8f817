package app.dto

import ad.ZenreRixData
import com.google.gson.annotations.SerializedName

// Запрос на оптимизацию маршрута.
class OptimizeRouteRequest(orderData: ZenreRixData) {
    /**
     * Built once at construction and keeps the order of orderData.addresses. A null address becomes
     * an empty string because this field is non-null.
     */
    @SerializedName("points") private val points: List<OptimizeRoutePoint> =
        orderData.addresses.map {
            OptimizeRoutePoint(
                address = it.address ?: "",
            )
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptimizeRouteRequest) return false

        if (points != other.points) return false

        return true
    }

    override fun hashCode(): Int {
        return points.hashCode()
    }

    override fun toString(): String {
        return "OptimizeRouteRequest(" +
            "points=" + points +
            ")"
    }
}
