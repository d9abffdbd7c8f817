/*
 * Gson-mapped pair of ApiTemplateDto templates for the discount step description and the common
 * discount description, either of which may be null.
 */
package welrorel

import com.google.gson.annotations.SerializedName
import api.template.ApiTemplateDto

data class DaltaTraUiComponentsDto(
    @SerializedName("volume_discount_steps_description")
    val daltaTraStepsDescription: ApiTemplateDto?,

    @SerializedName("volume_discount_common_description")
    val daltaTraCommonDescription: ApiTemplateDto?
)
