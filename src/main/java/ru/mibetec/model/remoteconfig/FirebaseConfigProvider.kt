/*
 * Gives typed access to Firebase Remote Config flags. Each flag property is a delegate bound to a
 * remote key and its Kotlin class. actualKeys is the ordered key map that actualRawEntries walks
 * to read every value as a string. update fetches and then activates, and records the app version
 * of the last success in a shared key-value storage.
 */
package ru.mibetec.model.remoteconfig

import app.buildinfo.BuildConfig
import com.talledor.base.jsonstorage.KeyValueStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import logging.Logger
import preferences.PreferenceDelegates
import kotlin.reflect.KClass

class FirebaseConfigProvider(
    val storage: KeyValueStorage
) : FirebaseConfigProviderContract {

    /**
     * Persisted in storage under this key. It is set by update only after both fetch and activate
     * succeed, and stays null until then.
     */
    override var lastFirebaseConfigUpdateAppVersion by PreferenceDelegates.nullableString(
        storage,
        "lastFirebaseConfigUpdateAppVersion"
    )

    /**
     * The singleton instance is obtained on first use, so building the provider does not touch
     * Firebase.
     */
    internal val config by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    /**
     * LinkedHashMap keeps insertion order, so actualRawEntries lists keys in the order they were
     * added.
     */
    override val actualKeys: MutableMap<String, KClass<out Any>> = LinkedHashMap()

    override val isOnboardingScreenEnabled by entry<Boolean>("is_onboarding_screen_enabled")
    override val isSurgedPriceIndicatorEnabled by entry<Boolean>("should_show_surged_price_indication")
    override val shouldRequireInsurance by entry<Boolean>("should_require_insurance")
    override val shouldWarnOnZeroInsurance by entry<Boolean>("should_warn_on_zero_insurance")
    override val asapEtaAvailability by entry<String>("asap_eta_availability")
    override val shouldRestrictScheduledTimeInterval by entry<Boolean>("should_restrict_scheduled_time_interval")
    override val shouldShowOrderFormBuyoutWeb by entry<Boolean>("should_show_order_form_buyout_web")
    override val shouldUseApiBasedGeocoder by entry<Boolean>("should_use_api_based_geocoder")
    override val shouldRequireManualSignupForPromocode by entry<Boolean>("should_require_manual_signup_for_promocode")
    override val shouldShowAlvoVik by entry<Boolean>("should_show_sender_name_settings_promo")
    override val shouldUseNewWeightSelector by entry<Boolean>("should_use_new_weight_selector")

    /**
     * Rebuilt on every read; each key's active value is read as a string, whatever its declared
     * class.
     */
    override val actualRawEntries: Map<String, String>
        get() {
            return buildMap {
                for ((key, _) in actualKeys) {
                    put(key, config.getString(key))
                }
            }
        }

    /**
     * Fetch must succeed before activate runs. The Completable finishes only when both succeed,
     * and a failure in either step is passed on as an error. The isDisposed checks skip emitting
     * to a subscriber that has already left.
     */
    override fun update(): Completable {
        return Completable.create { emitter ->
            config.fetch()
                .addOnSuccessListener {
                    Logger.log(null) { "Firebase remote config fetched" }
                    config.activate()
                        .addOnSuccessListener {
                            Logger.log(null) { "Firebase remote config activated" }
                            lastFirebaseConfigUpdateAppVersion = BuildConfig.getVersionName2()
                            if (!emitter.isDisposed) {
                                emitter.onComplete()
                            }
                        }
                        .addOnFailureListener {
                            if (!emitter.isDisposed) {
                                emitter.onError(it)
                            }
                        }
                }
                .addOnFailureListener {
                    if (!emitter.isDisposed) {
                        emitter.onError(it)
                    }
                }
        }
    }

    /**
     * onActivated runs whether activation succeeds or fails, and no error reaches the caller.
     */
    override fun activateConfig(onActivated: () -> Unit) {
        config.activate().addOnCompleteListener { onActivated() }
    }

    /**
     * reified T lets each property pass its class, such as Boolean::class, together with its key
     * and this provider.
     */
    private inline fun <reified T : Any> entry(key: String) = EntryDelegate<T>(this, key, T::class)

    companion object {
        @JvmStatic
        fun onFetchError(emitter: CompletableEmitter, error: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(error)
            }
        }
    }
}
