/*
 * Extends BaseResponse with the list of AddressSuggestionDto items, a flag for whether
 * final-address detection is offered, and the provider name.
 */
package app.address

import com.google.gson.annotations.SerializedName
import network.BaseResponse

class AddressSuggestionsResponse : BaseResponse() {

    /**
     * This is null, not empty, when the reply has no suggestions key.
     */
    @SerializedName("suggestions")
    private var suggestions: List<AddressSuggestionDto>? = null

    @SerializedName("is_final_address_detection_available")
    private var finalAddressDetectionAvailable: Boolean? = null

    @SerializedName("geo_suggestion_provider")
    private var geoSuggestionProvider: String? = null

    fun getSuggestions() = suggestions

    fun getGeoSuggestionProvider() = geoSuggestionProvider

    fun isFinalAddressDetectionAvailable() = finalAddressDetectionAvailable

}
