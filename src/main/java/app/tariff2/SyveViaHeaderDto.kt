/*
 * Gson model of a form's description header: a required icon and title, plus nullable subtitle,
 * badge texts and amount texts.
 */
package app.tariff2

import com.google.gson.annotations.SerializedName

data class SyveViaHeaderDto(
    @SerializedName("icon")
    val icon: SyveViaIconDto,

    @SerializedName("primary_badge_text")
    val primaryBadgeText: String?,

    @SerializedName("secondary_badge_text")
    val secondaryBadgeText: String?,

    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("primary_amount_text")
    val primaryAmountText: String?,

    @SerializedName("secondary_amount_text")
    val secondaryAmountText: String?
)
