/*
 * Gson model of one description entry: a title with optional icons.
 */
package app.tariff2

import com.google.gson.annotations.SerializedName

data class SyveViaEntryDto(
    @SerializedName("icons")
    val icons: List<SyveViaIconDto>?,

    @SerializedName("title")
    val title: String
)
