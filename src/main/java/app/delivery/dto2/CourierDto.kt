/*
 * Describes the courier payload read through Gson, with each field bound to its JSON key by
 * SerializedName. Contact, vehicle and location fields are nullable, while id, name and the
 * deaf-mute flag are not. Badge data is nested: Components holds Badges, which holds up to three
 * Badge entries, each made of title and subtitle templates.
 */
package app.delivery.dto2

import api.template.ApiTemplateDto
import com.google.gson.annotations.SerializedName

data class CourierDto(
    @SerializedName("user_id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("masked_phone")
    val maskedPhone: String?,

    @SerializedName("photo_url")
    val photoUrl: String?,

    @SerializedName("is_deaf_mute")
    val isDeafMute: Boolean,

    @SerializedName("vehicle_number")
    val vehicleNumber: String?,

    @SerializedName("vehicle_region")
    val vehicleRegion: String?,

    @SerializedName("latitude")
    val latitude: Double?,

    @SerializedName("longitude")
    val longitude: Double?,

    @SerializedName("ui_components")
    val components: Components?,

    @SerializedName("is_self_employed")
    val isSelfEmployed: Boolean?,
) {
    data class Components(
        @SerializedName("badges")
        val badges: Badges?,
    )

    data class Badges(
        @SerializedName("orders_count")
        val ordersCount: Badge?,

        @SerializedName("approved_months")
        val approvedMonths: Badge?,

        @SerializedName("rating")
        val rating: Badge?,
    )

    /**
     * toBadgeTemplates drops a badge when either template is null.
     */
    data class Badge(
        @SerializedName("title")
        val title: ApiTemplateDto?,

        @SerializedName("subtitle")
        val subtitle: ApiTemplateDto?
    )
}
