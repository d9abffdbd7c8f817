/*
 * A geocoded point and its address, with hashing and text output written out by hand.
 */
package geocode

data class GeocoderResult(
    val latitude: Double,
    val longitude: Double,
    val address: String
) {
    /**
     * Hashes the same three fields that equals compares, so equal results share a hash.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = result * 31 + latitude.hashCode()
        result = result * 31 + longitude.hashCode()
        return result
    }

    override fun toString(): String =
        "GeocoderResult(address=$address, latitude=$latitude, longitude=$longitude)"
}
