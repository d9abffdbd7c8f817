package app.delivery.model

import app.data.sync.PagedResource
import app.data.sync.Snapshot
import app.core.time.Clock2

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlin.random.Random

import org.joda.time.Period

import ru.mibetec.model.order.remote.api.RecipientPointsApi

/**
 * Recipient points periodically updated data source.
 */
class RecipientPointsSource(
    private val api: RecipientPointsApi,
    private val intervalMillis: Int,
    clock: Clock2,
) : PagedResource(clock) {

    private val pageLimit = 6
    override fun getPageSize() = pageLimit
    override fun getUpdatePeriod() = Period.millis(intervalMillis)

    /**
     * A PublishSubject does not replay, so a subscriber sees only updates emitted after it
     * subscribes.
     */
    val subject = PublishSubject.create<RecipientPoint>()
    val updates: Observable<RecipientPoint> = subject

    /**
     * An in-flight load is shared rather than started twice. Stale data forces an update.
     * Otherwise the cached snapshot is emitted after a random delay of 100 to 1999 ms.
     */
    override fun fetchSingle(): Single<Snapshot<*>> {
        if (loading != null) return loading!!
        if (isUpdateNeeded(getUpdatePeriod())) return update()
        return Single
            .just<Snapshot<*>>(Snapshot(state, getData()))
            .delay(Random.Default.nextLong(100, 2000), TimeUnit.MILLISECONDS)
    }

    /** Loads the next page and hands on the whole list loaded so far. */
    fun dataSubject(): Single<List<*>> = loadMore().map { it.data as List<*> }

    /** The points as fetchSingle() gives them: cached while fresh, else updated. */
    fun fetch(): Single<List<*>> = fetchSingle().map { it.data as List<*> }

    /** The loaded points, or null before the first load. */
    fun cachedData(): List<RecipientPoint>? = getData() as List<RecipientPoint>?

    @Suppress("UNCHECKED_CAST")
    override fun loadPage(page: Int): Single<List<RecipientPoint>> {
        return api
            .getRecipientPoints(page, pageLimit)
            .map { RecipientPointsPageMapper(this).invoke(it) } as Single<List<RecipientPoint>>
    }
}
