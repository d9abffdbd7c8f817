/*
 * Discount period bounds, kept as raw nullable datetime strings.
 */
package welrorel

import com.google.gson.annotations.SerializedName

data class DaltaTraPeriodDto(
    @SerializedName("start_datetime")
    val start: String?,

    @SerializedName("finish_datetime")
    val end: String?
)
