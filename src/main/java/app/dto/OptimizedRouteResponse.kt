/*
 * Receives the server's optimized route as a list of points that Gson assigns through reflection.
 * The setter is private, so callers can only read the list. Reading points, or calling equals,
 * hashCode or toString, before deserialization has set it throws.
 */
package app.dto

import com.google.gson.annotations.SerializedName

// Ответ сервера на запрос оптимизации маршрута.
class OptimizedRouteResponse {
    @SerializedName("points") lateinit var points: List<OptimizedRoutePoint>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptimizedRouteResponse) return false

        if (points != other.points) return false

        return true
    }

    override fun hashCode(): Int {
        return points.hashCode()
    }

    override fun toString(): String {
        return "OptimizedRouteResponse(" +
            "points=" + points +
            ")"
    }
}
