/*
 * Carries one address for a route-optimization request, written by Gson under the key address.
 * Equality and hashing depend only on that string, so two points with the same text are equal.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class OptimizeRoutePoint(
    @SerializedName("address") private val address: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptimizeRoutePoint) return false

        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "OptimizeRoutePoint(" +
            "address=" + address +
            ")"
    }
}
