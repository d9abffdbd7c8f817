/*
 * Holds a suggested version and its release time as an unparsed string, plus a delay and a display
 * interval, both in days.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

class SuggestedAppVersionDto(
    @SerializedName("version")
    val version: String?,

    @SerializedName("release_datetime")
    val releaseDatetime: String?,

    @SerializedName("delay_days")
    val delayDays: Int?,

    @SerializedName("display_interval_days")
    val displayIntervalDays: Int?
)
