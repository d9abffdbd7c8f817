/*
 * Sends analytics events and push delivery statuses to the analytics backend, ignoring user ids
 * and user properties. trackEvent builds an EventRequest and sends it without waiting for the
 * response. syncQueuedPushStatuses replays statuses stored through PushStatusDao. fetchStatus
 * returns the chain held in pendingSync while one is running, and builds a new one otherwise.
 */
package ru.mibetec.model.analytics.systems.mibetec

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.UserProperty2
import app.attribution.AttributionProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import dao.PushStatusDao
import delegates.string
import app.analytics.events.CreateOrder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.json.JSONObject
import app.analytics4.EventRequest
import app.analytics4.UpdatePushDeliveryStatusRequest
import ru.mibetec.base.utils.discardDisposable
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus
import ru.mibetec.model.analytics.systems.mibetec.remote.MibetecAnalyticsApi
import app.core.time.Clock2
import java.util.UUID

class MibetecAnalyticsProvider(
    private val api: MibetecAnalyticsApi,
    private val attributionProvider: AttributionProvider,
    private val clock: Clock2,
    internal val pushStatusesDao: PushStatusDao,
    storage: KeyValueStorage,
) : AnalyticsTracker(), MibetecAnalytics {

    /**
     * Set when a sync chain is subscribed and cleared only when it succeeds; while non-null,
     * fetchStatus returns it instead of building another chain.
     */
    internal var pendingSync: Single<Boolean>? = null

    /**
     * Session id sent with every event; when the key holds nothing, a random UUID made when the
     * provider is built is used.
     */
    private val sessionStorage = storage.string(
        "analyticsSessionUUID",
        UUID.randomUUID().toString(),
    )
    private val analyticsSessionUUID by sessionStorage

    override val systemType: AnalyticsSystemType = AnalyticsSystemType.MIBETEC

    override fun onUserId(userId: Long?) {
        // no-op
    }

    override fun trackUserProperty(property: UserProperty2) {
        // no-op
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val paramJson = JSONObject().apply {
            event.getParameters().forEach { (key, value) ->
                put(key, value)
            }
        }

        // Only CreateOrder events carry an order id, and only a numeric one is kept: "123" becomes
        // 123L, while "A-1" or any other event type gives null.
        val orderId = (event as? CreateOrder)?.orderId?.toLongOrNull()

        val request = EventRequest(
            event.name,
            paramJson.toString(),
            clock.now().toString(),
            orderId,
            analyticsSessionUUID,
        )

        // The subscription is dropped at once and both outcomes are swallowed, so a failed send is
        // lost and not retried here.
        api
            .logEvent(request)
            .subscribe(
                { /* No-op */ },
                { /* sending errors are ignored */ },
            )
            .discardDisposable()
    }

    override fun syncPushStatus(pushId: String): Completable =
        Completable.fromCallable(PushStatusCallable(this, pushId, 0))

    override fun fetchStatus(): Single<Boolean> = pendingSync ?: syncQueuedPushStatuses()

    fun syncQueuedPushStatuses(): Single<Boolean> {
        // Reads every stored status, posts each one and emits true once all posts finish. A failed
        // post turns into Unit, so one failure does not stop the rest, and an empty table still
        // yields true.
        val newSingle = Single.fromCallable {
            pushStatusesDao.getPushStatuses()
        }
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { pushStatus: PushStatus ->
                api
                    .updatePushDeliveryStatus(
                        UpdatePushDeliveryStatusRequest(
                            pushStatus.id,
                            pushStatus.status.statusName,
                        ),
                    )
                    .map { Unit }
                    .onErrorReturnItem(Unit)
            }
            .all { true }

        return newSingle
            .doOnSubscribe { pendingSync = newSingle }
            .doOnSuccess { pendingSync = null }
    }
}
