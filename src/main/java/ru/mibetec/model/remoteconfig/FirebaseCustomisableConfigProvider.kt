/*
 * Decorates another config provider so that each feature-flag read goes through a field
 * customizer. Every Boolean or String getter hands the customizer a bound reference to the same
 * property on the wrapped provider and returns whatever the customizer gives back. Key maps,
 * fetching and activation are forwarded without passing through the customizer. Getters are
 * computed on each access, so nothing is cached here.
 */
package ru.mibetec.model.remoteconfig

import storage.delegate.FieldStorageAccess as FieldCustomizer
import io.reactivex.Completable
import kotlin.reflect.KClass

/**
 * Wraps a [FirebaseConfigProviderContract] and passes each of its config properties
 * through the [FieldCustomizer].
 */
class FirebaseCustomisableConfigProvider(
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val fieldCustomizer: FieldCustomizer
) : FirebaseConfigProviderContract {

    /**
     * The customizer receives a property reference rather than a plain value, so it sees the
     * wrapped provider's property itself, not only its current result.
     */
    override val shouldUseApiBasedGeocoder: Boolean
        get() = fieldCustomizer.getValue(firebaseConfigProvider::shouldUseApiBasedGeocoder)

    override val shouldUseNewWeightSelector: Boolean
        get() = fieldCustomizer.getValue(firebaseConfigProvider::shouldUseNewWeightSelector)

    override val shouldWarnOnZeroInsurance: Boolean
        get() = fieldCustomizer.getValue(firebaseConfigProvider::shouldWarnOnZeroInsurance)

    override val isOnboardingScreenEnabled: Boolean
        get() = fieldCustomizer.getValue(firebaseConfigProvider::isOnboardingScreenEnabled)

    override val asapEtaAvailability: String
        get() = fieldCustomizer.getValue(firebaseConfigProvider::asapEtaAvailability)

    /**
     * This is the only nullable entry, so the customizer's result for it may be null.
     */
    override val lastFirebaseConfigUpdateAppVersion: String?
        get() = fieldCustomizer.getValue(firebaseConfigProvider::lastFirebaseConfigUpdateAppVersion)

    override val shouldShowAlvoVik: Boolean
        get() = fieldCustomizer.getValue(firebaseConfigProvider::shouldShowAlvoVik)

    override val shouldShowOrderFormBuyoutWeb: Boolean
        get() = fieldCustomizer.getValue(firebaseConfigProvider::shouldShowOrderFormBuyoutWeb)

    override val shouldRequireInsurance: Boolean
        get() = fieldCustomizer.getValue(firebaseConfigProvider::shouldRequireInsurance)

    override val shouldRequireManualSignupForPromocode: Boolean
        get() = fieldCustomizer.getValue(firebaseConfigProvider::shouldRequireManualSignupForPromocode)

    override val shouldRestrictScheduledTimeInterval: Boolean
        get() = fieldCustomizer.getValue(firebaseConfigProvider::shouldRestrictScheduledTimeInterval)

    override val isSurgedPriceIndicatorEnabled: Boolean
        get() = fieldCustomizer.getValue(firebaseConfigProvider::isSurgedPriceIndicatorEnabled)

    /**
     * The key and raw-entry maps come straight from the wrapped provider, so nothing the
     * customizer does shows up in them.
     */
    override val actualKeys: Map<String, KClass<*>>
        get() = firebaseConfigProvider.actualKeys

    override val actualRawEntries: Map<String, String>
        get() = firebaseConfigProvider.actualRawEntries

    /**
     * Fetch and activation are forwarded unchanged; after activation, the next getter read goes
     * through the customizer again against the wrapped provider's new state.
     */
    override fun update(): Completable = firebaseConfigProvider.update()

    override fun activateConfig(onActivated: () -> Unit) = firebaseConfigProvider.activateConfig(onActivated)
}
