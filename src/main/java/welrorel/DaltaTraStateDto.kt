package welrorel

import P5.b

/**
 * Every part is nullable, so a response may omit period, steps or UI.
 */
data class DaltaTraStateDto(
    @b("discount_period")
    val period: DaltaTraPeriodDto?,

    @b("discount_steps")
    val steps: List<DaltaTraStepDto>?,

    @b("ui_components")
    val uiComponents: DaltaTraUiComponentsDto?
)
