package app.alvovik

import io.reactivex.Single
import network.whitelabel.ChangeWhitelabelResponse

/**
 * The sender name that recipients see in their SMS, and whether to promote it; AlvoVikService
 * implements it.
 */
interface WhiteLabelProvider {
    val alvoVikControl: AlvoVikControl

    fun shouldShowPromotion(): Boolean

    fun editProfile(senderName: String): Single<ChangeWhitelabelResponse>
}
