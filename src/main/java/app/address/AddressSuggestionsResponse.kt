package app.address

import network.BaseResponse

class AddressSuggestionsResponse : BaseResponse() {

    /**
     * Every field stays null when absent. getSuggestions() may return null, which differs from an
     * empty list.
     */
    @P5.b("suggestions")
    private var suggestions: List<AddressSuggestionDto>? = null

    @P5.b("is_final_address_detection_available")
    private var finalAddressDetectionAvailable: Boolean? = null

    @P5.b("geo_suggestion_provider")
    private var geoSuggestionProvider: String? = null

    fun getSuggestions() = suggestions

    fun getGeoSuggestionProvider() = geoSuggestionProvider

    fun isFinalAddressDetectionAvailable() = finalAddressDetectionAvailable

}
