/*
 * Gson model of an icon: its name and whether a badge is indicated.
 */
package app.tariff2

import com.google.gson.annotations.SerializedName

data class SyveViaIconDto(
    @SerializedName("name")
    val name: String,

    @SerializedName("is_badge_indicated")
    val badgeIndicated: Boolean
)
