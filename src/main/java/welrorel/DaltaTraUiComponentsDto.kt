package welrorel

import P5.b
import api.template.ApiTemplateDto

/**
 * Both descriptions are optional templates, and either may be absent alone.
 */
data class DaltaTraUiComponentsDto(
    @b("volume_discount_steps_description")
    val daltaTraStepsDescription: ApiTemplateDto?,

    @b("volume_discount_common_description")
    val daltaTraCommonDescription: ApiTemplateDto?
)
