/*
 * Groups a DaltaTraPeriod, its list of DaltaTraStep entries and two ApiTemplate descriptions.
 */
package daltatra

import ru.mibetec.base.model.templates.local.ApiTemplate

public data class DaltaTraState(
    val period: DaltaTraPeriod,
    val steps: List<DaltaTraStep>,
    val daltaTraStepsDescription: ApiTemplate,
    val daltaTraCommonDescription: ApiTemplate,
)
