/*
 * Maps the courier DTO to the domain Courier, picking one phone variant and turning each complete
 * badge into a CourierBadge.
 */
package app.delivery.dto2

import app.delivery.model.Courier
import app.delivery.model.CourierBadge
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.model.templates.local.ApiTemplate

fun CourierDto.Badge.toBadgeTemplates(): CourierBadge? {
    // A missing title or subtitle nulls the whole badge, and listOfNotNull then skips it.
    val title = title?.let(::ApiTemplate) ?: return null
    val subtitle = subtitle?.let(::ApiTemplate) ?: return null
    return CourierBadge(title, subtitle)
}

/**
 * Badges keep the order orders count, approved months, rating. hasRating checks the raw rating
 * entry, so a rating without a subtitle gives hasRating true but no rating badge.
 */
fun CourierDto.toCourier(): Courier = Courier(
    id = id,
    name = name,
    // The masked number takes priority over the direct one.
    phone = when {
        maskedPhone != null -> PhoneNumber.Masked(maskedPhone)
        phone != null -> PhoneNumber.Direct(phone)
        else -> null
    },
    photoUrl = photoUrl,
    isDeafMute = isDeafMute,
    vehicleNumber = vehicleNumber,
    vehicleRegion = vehicleRegion,
    latitude = latitude,
    longitude = longitude,
    badges = listOfNotNull(
        components?.badges?.ordersCount?.toBadgeTemplates(),
        components?.badges?.approvedMonths?.toBadgeTemplates(),
        components?.badges?.rating?.toBadgeTemplates(),
    ),
    isSelfEmployed = isSelfEmployed ?: false,
    hasRating = components?.badges?.rating != null,
)
