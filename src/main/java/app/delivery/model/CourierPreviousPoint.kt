/*
 * Copies a latitude and longitude out of a DTO at construction and compares or hashes points only
 * by those two coordinates.
 */
package app.delivery.model

import app.delivery.dto2.CourierPreviousPointDto

class CourierPreviousPoint(dto: CourierPreviousPointDto) {
    val latitude: Double
    val longitude: Double


    init {
        latitude = dto.latitude
        longitude = dto.longitude
    }


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CourierPreviousPoint) return false

        // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, the same
        // rules doubleToLongBits follows in hashCode, so equal points hash alike.
        if (java.lang.Double.compare(latitude, o.latitude) != 0) return false
        return java.lang.Double.compare(longitude, o.longitude) == 0
    }

    override fun hashCode(): Int {
        var result: Int
        var temp: Long
        // Each coordinate's 64 bits are folded into an Int by XOR of the high and low halves
        // before being combined.
        temp = java.lang.Double.doubleToLongBits(latitude)
        result = (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(longitude)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "CourierPreviousPoint(" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ")"
    }
}
