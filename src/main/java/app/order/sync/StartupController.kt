/*
 * Coordinates startup loading. initialize starts a set of network refreshes in parallel, only
 * once, and reports their joint result through a shared CompletableSubject. It also tracks user
 * changes and, via start, install-source attribution. StartupAction instances carry the small
 * steps that run when single sources or the whole merge finish, and they reach back into this
 * controller's providers and subject. trackAttribution turns an attribution into analytics user
 * properties, both for one already present and for later ones pushed by the attribution service.
 */
package app.order.sync

import app.analytics.Analytics
import app.analytics3.AnalyticsSystems
import app.analytics3.UserPropertyItem
import app.attribution.AttributionProvider
import app.attribution.AttributionService
import auth.AuthProvider
import app.bankcard.BankCardProvider
import app.chat2.ChatSession
import app.compose.order.ZenreRixFunction
import app.deferred.AutoUpdateProvider
import app.factories.ConfigRepository
import app.messaging.PushTokenProvider
import app.data.db.AppDatabase
import app.providers3.ExperimentsSyncer
import app.session.SessionProvider
import app.tracking.Tracker
import app.translations.TranslationsProvider
import app.ui.mapping.PermissionProvider
import vehicletypes.VehicleTypesSource as VehicleTypesProvider
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.model.initialization.InitializationProvider
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.base.utils.retain
import ru.mibetec.client.ui.cancel_order.CallbackAdapter
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.base.UserProperty
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.order.OrderCallback
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class StartupController(
    permissionProvider: PermissionProvider,
    val authProvider: AuthProvider,
    val appConfigProvider: AppConfigProvider,
    val regionsProvider: Tracker,
    val translationsProvider: TranslationsProvider,
    chat: ChatSession,
    val firebaseConfigProvider: FirebaseConfigProviderContract,
    val attributionProvider: AttributionProvider,
    val autoUpdateProvider: AutoUpdateProvider,
    val vehicleTypesProvider: VehicleTypesProvider,
    val bankCardProvider: BankCardProvider,
    pushTokenProvider: PushTokenProvider,
    val experimentsProvider: ExperimentsSyncer,
    country: Country,
    sessionProvider: SessionProvider,
    val userDatabase: AppDatabase,
    val orderProvider: OrderListener,
    val recipientPointProvider: OrderCallback,
    val zenreRixInfoProvider: ConfigRepository
) : InitializationProvider {
    /** Set when [initialize] first runs, so a screen opened before that goes back through the splash. */
    override var isInitialized = false
    /**
     * Completed by StartupAction kind 3 when the merge succeeds; it is public so that action can
     * reach it.
     */
    val completionSubject: CompletableSubject = CompletableSubject.create()

    /**
     * Tracks any attribution already held, then subscribes to later ones on the main thread. The
     * returned Completable is cold: its 5-second timer on the computation scheduler starts only
     * when subscribed. After the timer, StartupAction kind 2 requests attribution for a signed-in
     * user.
     */
    fun start(): CompletableAndThenCompletable {
        val attributionService = attributionProvider as AttributionService
        attributionService.attribution?.let { trackAttribution(it) }
        val disposable = attributionService.attributionSubject.observeOnMainObservable()
            .subscribe(CallbackAdapter(ZenreRixFunction(this), 18))
        disposable.retain()
        val timer = Completable.timer(5L, TimeUnit.SECONDS, Schedulers.computation())
        val startupAction = StartupAction(this, 2)
        return timer.andThen(CompletableFromAction(startupAction)) as CompletableAndThenCompletable
    }

    /**
     * Starts the loading once; later calls get the same subject, which keeps its terminal event.
     * Every required source runs at once: the subject completes when all have completed, or takes
     * the first error. The install-source tracking of [start] is not waited for.
     */
    @Synchronized
    override fun initialize(): Completable {
        // The method is synchronized and the flag is set before any subscription, so concurrent or
        // re-entrant calls cannot start the loading twice.
        if (isInitialized) {
            return completionSubject
        }
        isInitialized = true
        // Each user change (a null one clears the cached data) refreshes the translations.
        authProvider.observeUserChanges()
            .subscribe({ SyncResultHandler(this, 0).invoke(it) }, { ZenreRixFunction(11).invoke(it) })
            .retain()
        // A second, separate subscription to the user stream feeds ZenreRixFunction(10), with the
        // same error handler as the first.
        authProvider.observeUserChanges()
            .subscribe({ ZenreRixFunction(10).invoke(it) }, { ZenreRixFunction(11).invoke(it) })
            .retain()
        // Without delayError, the first failing source ends the merge and disposes the others.
        // doFinally runs kind 1 after the Firebase update either succeeds or fails. doOnComplete
        // runs kind 0 only when experiment sync succeeds.
        Completable.mergeArray(
            appConfigProvider.refreshAppServerConfig().ignoreElement(),
            translationsProvider.update().ignoreElement(),
            autoUpdateProvider.fetchUpdateStatus(),
            firebaseConfigProvider.update().doFinally(StartupAction(this, 1)),
            experimentsProvider.syncExperiments().doOnComplete(StartupAction(this, 0)),
            // The region's vehicle types, which screens besides the order form read (the order map's courier button).
            vehicleTypesProvider.networkResource.update().ignoreElement(),
        )
            .subscribeOn(Schedulers.io())
            .subscribe(StartupAction(this, 3)) {
                // Errors go to ZenreRixFunction(8) first and then to SyncResultHandler(this, 1),
                // in that order.
                ZenreRixFunction(8).invoke(it)
                SyncResultHandler(this, 1).invoke(it)
            }
            .retain()
        // onErrorComplete drops any error from the attribution chain, so it neither breaks this
        // subscription nor affects completionSubject.
        start().onErrorComplete().subscribe().retain()
        return completionSubject
    }

    companion object {
        @JvmStatic
        fun trackAttribution(attribution: Attribution) {
            val campaign = attribution.campaign
            val source = attribution.mediaSource
            // Nothing is sent without a campaign, while the media source may still be null and is
            // sent as it is. Each value goes out twice: plainly to all analytics systems, and as a
            // first_visit_ copy to the POSTHOG system type alone with SET_ONCE behavior.
            if (campaign != null) {
                val systems = AnalyticsSystems.ANALYTICS_SYSTEMS
                Analytics.trackUserProperty(UserPropertyItem("utm_campaign", campaign, systems))
                val type = AnalyticsSystemType.POSTHOG
                val behavior = UserProperty.Behavior.SET_ONCE
                Analytics.trackUserProperty(
                    UserPropertyItem("first_visit_utm_campaign", campaign, listOf(type), behavior)
                )
                Analytics.trackUserProperty(UserPropertyItem("utm_source", source, systems))
                Analytics.trackUserProperty(
                    UserPropertyItem("first_visit_utm_source", source, listOf(type), behavior)
                )
            }
        }
    }
}
