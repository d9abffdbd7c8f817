/*
 * Runs the client app's one-time startup work and exposes the result as one shared Completable.
 * initialize sets up long-lived subscriptions to auth state and the current user. It then loads
 * auth and runs a merged batch of required refreshes on the scheduler, completing or failing
 * initSubject when that batch ends. A separate best-effort batch loads order info and tracks
 * attribution, and its errors are dropped. Every call to initialize returns the same subject, so
 * later callers see the outcome of the first run.
 */
package com.zenberel.delivery.client.model.initialization

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import ea.PermissionProvider
import ei.ChatProvider
import de.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit
import je.Logger
import ne.UserDatabase
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.translations.TranslationsProvider2
import ru.mibetec.base.utils.track
import ru.mibetec.client.model.auth.AuthProvider2
import ru.mibetec.client.model.experiments.ExperimentsConfigProvider
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.properties.AnalyticsProperties
import ru.mibetec.model.appconfig.AppConfigProvider2
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.attribution.local.AttributionInfo
import ru.mibetec.model.bank_card.BankCardProvider2
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.order.OrderProvider2
import ru.mibetec.model.order.RecipientPointProvider2
import ru.mibetec.model.region.RegionsProvider2
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_type.VehicleTypeProvider
import ru.mibetec.push_token.PushTokenProvider2
import se.SessionProvider

class StartupInitializationProvider(
    private val permissionProvider: PermissionProvider,
    private val authProvider: AuthProvider2,
    private val appConfigProvider: AppConfigProvider2,
    private val regionsProvider: RegionsProvider2,
    val translationsProvider: TranslationsProvider2,
    private val chat: ChatProvider,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val attributionProvider: AttributionProvider2,
    private val autoUpdateProvider: AutoUpdateProvider,
    private val vehicleTypesProvider: VehicleTypeProvider,
    private val bankCardProvider: BankCardProvider2,
    private val pushTokenProvider: PushTokenProvider2,
    private val experimentsProvider: ExperimentsConfigProvider,
    private val country: Country,
    private val sessionProvider: SessionProvider,
    val userDatabase: UserDatabase,
    val orderProvider: OrderProvider2,
    val recipientPointProvider: RecipientPointProvider2,
    val zenreRixInfoProvider: ZenreRixInfoProvider,
) : InitializationProvider {

    /**
     * Set to true as soon as the first run starts, not when the work finishes, so it marks that
     * initialization has begun rather than succeeded.
     */
    override var isInitialized: Boolean = false
    /**
     * A CompletableSubject keeps its terminal event, so subscribers that arrive after completion
     * or failure still receive it.
     */
    private var initSubject = CompletableSubject.create()

    /**
     * Synchronized so that two concurrent first calls cannot both pass the isInitialized check and
     * start the work twice.
     */
    @Synchronized
    override fun initialize(): Completable {
        if (isInitialized) {
            return initSubject
        }

        isInitialized = true

        authProvider.observeAuthState().subscribe {
            // A null value means no user is logged in, so cached orders, recipient points and user
            // data are cleared and the info provider refreshed before translations update.
            if (it.value == null) {
                orderProvider.clear()
                recipientPointProvider.clear()
                zenreRixInfoProvider.refresh()
                userDatabase.reset()
            }
            // Runs on every auth-state emission, whether logged in or not, so translations reload
            // after each login or logout.
            translationsProvider.translations().update().subscribe(
                {
                    Logger.important { "Translations updated" }
                },
                {
                    Logger.error(it) { "Failed to update translations" }
                },
            )
        }

        authProvider.observeCurrentUser().subscribe(
            {
                // With no user the id is null and is still sent, so the analytics user id is
                // cleared on logout as well.
                val userId = it.value?.id
                Analytics.setUserProperty(
                    AnalyticsProperties.UserIdProperty(userId),
                )
            },
            {
                Logger.error(it) { "User updated error" }
            },
        )

        // defer reads the current user id at subscription time, which comes after loadAuth
        // finishes, not at the moment initialize is called.
        val experimentsUpdate = Completable.defer {
            val currentUserId = authProvider.currentUser()?.id
            experimentsProvider.updateExperiments(currentUserId)
                .doOnComplete {
                    Analytics.setUserProperty(
                        AnalyticsProperties.ExperimentsProperty(
                            experimentsProvider.getInsuranceByTemplateValue(),
                        ),
                    )
                }
        }

        // merge subscribes to all sources at once and completes only when every one completes. The
        // first error ends it and disposes the remaining sources.
        val requiredAsync = Completable.merge(
            listOf(
                appConfigProvider.config().update().toCompletable(),
                appConfigProvider.remoteConfig().update().toCompletable(),
                translationsProvider.translations().update().toCompletable(),
                autoUpdateProvider.checkForUpdate(),
                regionsProvider.regions().update().toCompletable(),
                vehicleTypesProvider.vehicleTypes().update().toCompletable(),
                bankCardProvider.cards().toCompletable(),
                updateFirebaseConfig(),
                experimentsUpdate,
            ),
        )
            .subscribeOn(SchedulerProvider.scheduler())
            .doOnComplete {
                initSubject.onComplete()
            }
            .doOnError {
                initSubject.onError(it)
            }

        // Kept out of requiredAsync, so slow or failing order info and attribution never delay or
        // fail initSubject.
        Completable.merge(
            listOf(
                zenreRixInfoProvider.loadOrderInfo().toCompletable(),
                updateInstallSource(),
            ),
        )
            .onErrorComplete()
            .subscribe()

        // A failed auth load is ignored so the required refreshes still run. Their error reaches
        // initSubject through doOnError and is then logged and swallowed here.
        authProvider.loadAuth()
            .onErrorComplete()
            .andThen(requiredAsync)
            .doOnError {
                Logger.error(it) { "Failed to initialize" }
            }
            .onErrorComplete()
            .subscribe()

        return initSubject
    }

    private fun updateFirebaseConfig(): Completable {
        return firebaseConfigProvider.update()
            .subscribeOn(SchedulerProvider.scheduler())
            .doFinally {
                Analytics.trackExperiments(firebaseConfigProvider.getActualRawEntries())
            }
    }

    private fun updateInstallSource(): Completable {
        // Tracks any cached attribution immediately, then tracks each later emission from
        // observeInfo.
        val info = attributionProvider.currentInfo()
        if (info != null) {
            trackInstallSource(info)
        }

        attributionProvider.observeInfo()
            .observeOn(SchedulerProvider.scheduler())
            .subscribe {
                trackInstallSource(it)
            }
            .track()

        // Refresh attribution for logged-in users after a short delay
        return Completable.timer(5, TimeUnit.SECONDS)
            .andThen(
                Completable.fromAction {
                    // The login check happens after the 5-second timer, so a login that finishes
                    // during the wait still triggers the refresh.
                    if (authProvider.isLoggedIn) {
                        attributionProvider.refresh()
                    }
                },
            )
    }

    private fun trackInstallSource(attribution: AttributionInfo) {
        // When source is null, no attribution property is set at all.
        attribution.source?.let {
            Analytics.setUserProperty(AnalyticsProperties.InstallSource(it))
            Analytics.setUserProperty(AnalyticsProperties.InstallMedium(it))
            Analytics.setUserProperty(AnalyticsProperties.AttributionCampaign(attribution.campaign))
            Analytics.setUserProperty(AnalyticsProperties.AttributionContent(attribution.campaign))
        }
    }
}
