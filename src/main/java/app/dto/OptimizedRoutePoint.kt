/*
 * Holds one point of the optimized route that Gson fills from the server's answer. Gson can build
 * it through the no-arg constructor, so sortIndex stays 0 when sort_index is absent. The address
 * field stays uninitialized until a value is assigned, and until then equals, hashCode and
 * toString throw.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class OptimizedRoutePoint {
    @SerializedName("address") private lateinit var address: String

    @SerializedName("sort_index") var sortIndex: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptimizedRoutePoint) return false

        if (address != other.address) return false
        if (sortIndex != other.sortIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + sortIndex
        return result
    }

    override fun toString(): String {
        return "OptimizedRoutePoint(" +
            "address=" + address +
            ", originalSortIndex=" + sortIndex + ")"
    }
}
