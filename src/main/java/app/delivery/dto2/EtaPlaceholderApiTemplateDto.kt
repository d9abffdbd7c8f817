/*
 * Gson-mapped pairing of a placeholder template with its status string, both declared non-null.
 */
package app.delivery.dto2

import api.template.ApiTemplateDto
import com.google.gson.annotations.SerializedName

data class EtaPlaceholderApiTemplateDto(
    @SerializedName("placeholder")
    val placeholder: ApiTemplateDto,

    @SerializedName("placeholder_status")
    val placeholderStatus: String,
)
