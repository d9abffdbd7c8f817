/*
 * Contract for the remote-config provider: the typed flags, a raw key-to-string view, the app
 * version of the last successful update, and the calls that fetch or activate config.
 */
package ru.mibetec.model.remoteconfig

import io.reactivex.Completable
import kotlin.reflect.KClass

interface FirebaseConfigProviderContract {
    val actualKeys: Map<String, KClass<out Any>>
    val lastFirebaseConfigUpdateAppVersion: String?
    val actualRawEntries: Map<String, String>
    val isOnboardingScreenEnabled: Boolean
    val isSurgedPriceIndicatorEnabled: Boolean
    val shouldRequireInsurance: Boolean
    val shouldWarnOnZeroInsurance: Boolean
    val asapEtaAvailability: String
    val shouldRestrictScheduledTimeInterval: Boolean
    val shouldShowOrderFormBuyoutWeb: Boolean
    val shouldUseApiBasedGeocoder: Boolean
    val shouldRequireManualSignupForPromocode: Boolean
    val shouldShowAlvoVik: Boolean
    val shouldUseNewWeightSelector: Boolean

    /**
     * In FirebaseConfigProvider, completes only after the remote config is both fetched and
     * activated.
     */
    fun update(): Completable

    /**
     * Activates the last fetched remote config, then calls [onActivated].
     */
    fun activateConfig(onActivated: () -> Unit)
}
