/*
 * Gson-mapped discount state joining the period, its step list and the UI description templates,
 * any of which may be null.
 */
package welrorel

import com.google.gson.annotations.SerializedName

data class DaltaTraStateDto(
    @SerializedName("discount_period")
    val period: DaltaTraPeriodDto?,

    @SerializedName("discount_steps")
    val steps: List<DaltaTraStepDto>?,

    @SerializedName("ui_components")
    val uiComponents: DaltaTraUiComponentsDto?
)
