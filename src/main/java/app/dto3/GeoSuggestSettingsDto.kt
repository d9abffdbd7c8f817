/*
 * Carries the letter count read from number_letters_to_start_geo_suggest, or null.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

class GeoSuggestSettingsDto(
    @SerializedName("number_letters_to_start_geo_suggest")
    val numberLettersToStartGeoSuggest: Int?
)
