/*
 * Holds one address suggestion that Gson reads from JSON: formatted, street-level and city-level
 * text, a final-address flag, coordinates and a place id. Every field is nullable and stays null
 * when its key is absent. Equality, hashing and text output all cover the same seven fields.
 */
package app.address

import com.google.gson.annotations.SerializedName

class AddressSuggestionDto {

    @SerializedName("formatted_address")
    private var formattedAddress: String? = null

    @SerializedName("street_level_address")
    private var streetLevelAddress: String? = null

    @SerializedName("city_level_address")
    private var cityLevelAddress: String? = null

    /**
     * isFinalAddress() returns a Boolean?, so callers must tell a missing flag (null) apart from
     * false.
     */
    @SerializedName("is_final_address")
    private var isFinalAddress: Boolean? = null

    @SerializedName("latitude")
    private var latitude: Double? = null

    @SerializedName("longitude")
    private var longitude: Double? = null

    @SerializedName("place_id")
    private var placeId: String? = null

    fun getCityLevelAddress() = cityLevelAddress

    fun getFormattedAddress() = formattedAddress

    fun getLatitude() = latitude

    fun getLongitude() = longitude

    fun getPlaceId() = placeId

    /**
     * Two suggestions are equal only when all seven fields match pairwise, and two nulls count as
     * a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressSuggestionDto) return false

        if (formattedAddress != other.formattedAddress) return false
        if (streetLevelAddress != other.streetLevelAddress) return false
        if (cityLevelAddress != other.cityLevelAddress) return false
        if (isFinalAddress != other.isFinalAddress) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (placeId != other.placeId) return false

        return true
    }

    fun getStreetLevelAddress() = streetLevelAddress

    fun isFinalAddress() = isFinalAddress

    /**
     * Folds each field's hash into result with factor 31, using 0 for null, so a suggestion with
     * every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = formattedAddress?.hashCode() ?: 0
        result = 31 * result + (streetLevelAddress?.hashCode() ?: 0)
        result = 31 * result + (cityLevelAddress?.hashCode() ?: 0)
        result = 31 * result + (isFinalAddress?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (placeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressSuggestionDto(formattedAddress=$formattedAddress, streetLevelAddress=$streetLevelAddress, " +
                "cityLevelAddress=$cityLevelAddress, isFinalAddress=$isFinalAddress, latitude=$latitude, " +
                "longitude=$longitude, placeId=$placeId)"
    }
}
