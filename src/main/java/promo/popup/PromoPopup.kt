package promo.popup

import com.zenberel.delivery.client.model.promo.PromoPopupType

/**
 * Passed to PromoPopupStorage.recordDisplay, which stores its history by type name.
 */
data class PromoPopup(
    val type: PromoPopupType,
    val isFinalDisplay: Boolean,
    val url: String?,
)
