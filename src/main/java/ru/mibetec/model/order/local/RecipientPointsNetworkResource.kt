/*
 * Keeps an in-memory, paged list of recipient points, fetched six at a time from
 * RecipientPointsApi, and broadcasts each fetched or updated point on a PublishSubject. fetchPage
 * supplies pages to the paged base class, and updateRecipientPoint patches the cached list. clear
 * drops the list, and load picks a pending request, a refresh or a delayed replay. Unlike the
 * order resources, it has no callback and filters nothing.
 */
package ru.mibetec.model.order.local

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.joda.time.Period
import ru.mibetec.base.model.base.InMemoryNetworkResource
import ru.mibetec.base.model.base.InMemoryPagedNetworkResource
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.order.RecipientPointsMapper
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import app.core.time.Clock2 as Clock
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class RecipientPointsNetworkResource(
    private val api: RecipientPointsApi,
    refreshPeriodMillis: Int,
    clock: Clock
) : InMemoryPagedNetworkResource(clock) {

    private val pageSize = 6
    private val period = Period.millis(refreshPeriodMillis)
    private val updates = PublishSubject.create<RecipientPointItem>()
    private val updatesStream: Observable<RecipientPointItem> = updates

    override fun fetchPage(page: Int): Single<List<RecipientPointItem>> =
        api.getRecipientPoints(
            counter = page,
            pageSize = pageSize
        ).map {
            RecipientPointsMapper.toRecipientPoints(it).also { recipientPoints ->
                recipientPoints.forEach(updates::onNext)
            }
        }

    override val refreshPeriod: Period
        get() = period

    override fun getPageSize(): Int = pageSize

    fun getUpdatesStream(): Observable<RecipientPointItem> = updatesStream

    /**
     * There is no status check. A known point is replaced in place and keeps its position, and an
     * unknown one is prepended, so [P, Q] updated with R becomes [R, P, Q].
     */
    fun updateRecipientPoint(recipientPoint: RecipientPointItem) {
        val currentData = data ?: emptyList()
        val recipientPointExistsInList = currentData.any { RecipientPointItem.isSameId(it.id, recipientPoint.id) }

        if (recipientPointExistsInList) {
            val currentSnapshot = snapshot()
            val newData = currentData.map {
                if (RecipientPointItem.isSameId(it.id, recipientPoint.id)) recipientPoint
                else it
            }
            publish(currentSnapshot, newData)
        } else {
            publish(snapshot(), listOf(recipientPoint) + currentData)
        }

        // Broadcast after the list has been republished.
        updates.onNext(recipientPoint)
    }

    fun clear() {
        publish(InMemoryNetworkResource.State(), null)
    }

    /**
     * A load already in flight is shared. Otherwise stale data triggers update, and fresh data is
     * replayed after a delay of 100 to 1999 ms.
     */
    override fun load(): Single<NetworkResource.Snapshot> {
        when {
            pendingLoad() != null -> return pendingLoad()!!
            isStale(refreshPeriod) -> return update()
            else -> {
                // Data is still fresh: re-emit the cached data after a short random delay
                return Single.just(NetworkResource.Snapshot(snapshot(), data))
                    .delay(randomDelayMillis(), TimeUnit.MILLISECONDS)
            }
        }
    }

    private fun randomDelayMillis(): Long = Random.nextLong(100, 2000)
}
