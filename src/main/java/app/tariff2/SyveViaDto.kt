/*
 * Gson model of one available form type: its type, availability, header and list of description
 * entries.
 */
package app.tariff2

import com.google.gson.annotations.SerializedName

data class SyveViaDto(
    @SerializedName("form_type")
    val formType: String,

    @SerializedName("availability")
    val availability: String,

    @SerializedName("description_header")
    val header: SyveViaHeaderDto,

    @SerializedName("description_entities")
    val entries: List<SyveViaEntryDto>
)
