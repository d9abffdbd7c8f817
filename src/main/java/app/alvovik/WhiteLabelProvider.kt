package app.alvovik

import io.reactivex.Single

/**
 * The sender name that recipients see in their SMS, and whether to promote it; AlvoVikService
 * implements it.
 */
interface WhiteLabelProvider {
    val alvoVikControl: AlvoVikControl

    fun shouldShowPromotion(): Boolean

    fun editProfile(senderName: String): Single<Boolean>
}
