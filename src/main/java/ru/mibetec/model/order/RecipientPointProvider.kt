/*
 * Wraps a paged, expiring RecipientPointsNetworkResource built from the API, an app config value
 * and a clock. It exposes first-page loads, next-page loads and single-point fetches. Page results
 * become RecipientPointsResult values: successes become RecipientPointsLoaded, and errors become
 * RecipientPointsError instead of failing the Single. A single fetched point is written back into
 * the resource, so per-id streams built on recipientPointsObservable are fed from the same
 * resource.
 */
package ru.mibetec.model.order

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.appconfig.AppConfigProvider2
import ru.mibetec.model.order.local.RecipientPointItem
import ru.mibetec.model.order.local.RecipientPointsNetworkResource
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import app.core.time.Clock2 as Clock

class RecipientPointProvider(
    private val api: RecipientPointsApi,
    private val appConfigProvider: AppConfigProvider2,
    private val clock: Clock,
) : RecipientPointProvider2 {

    companion object

    private val resource = RecipientPointsNetworkResource(
        recipientPointsApi = api,
        resourceExpirationMs = appConfigProvider.b().c().toInt(),
        clock = clock,
    )

    private val recipientPointsUpdateObservable: Observable<List<RecipientPointItem>> = resource
        .observeUpdates()
        .t { !(it as NetworkResource.Snapshot).state.isLoading }
        .map { (((it as NetworkResource.Snapshot).data) as List<RecipientPointItem>?) ?: emptyList() }

    val recipientPointsObservable: Observable<RecipientPointItem> = resource.getUpdatesStream()

    private val cacheDuration = appConfigProvider.b().c()
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    private var lastUpdateTime: Long? = null

    override fun invalidate() = resource.clear()

    /**
     * If the converted response holds no items, first() throws inside map, and the returned Single
     * fails with that error.
     */
    override fun fetchRecipientPoint(id: RecipientPointItem.Id): Single<RecipientPointItem> {
        val element = api.getRecipientPoint(id).map { response ->
            val recipienPointItem = toRecipientPointItems(response).first()
            // The resource is updated before the item is emitted, so its cached data already holds
            // the fresh point when subscribers receive it.
            resource.updateRecipientPoint(recipienPointItem)
            recipienPointItem
        }
        return element
    }

    override fun getAndFetchAndSubscribeRecipientPoint(id: RecipientPointItem.Id): Observable<RecipientPointItem> {
        // This is null when the resource holds no data yet, and then the fetch-only branch is
        // taken.
        val cachedResourcePoint = resource.data
            ?.firstOrNull { it.id == id }
        // One chain is built from the cached point together with a network fetch; without a cached
        // point, the fetch alone is used.
        val recipientPoint = cachedResourcePoint?.let { Observable.K(cachedResourcePoint).g(fetchRecipientPoint(id)).R(cachedResourcePoint) }
            ?: fetchRecipientPoint(id).Q()

        // concatWith subscribes to the update stream only after the first part completes, so
        // updates emitted before then are not delivered here.
        return recipientPoint.concatWith(recipientPointsObservable.t { it.id == id })
    }

    /**
     * Returns null until lastUpdateTime is set; an update 90,500 ms ago gives 90, because
     * toSeconds truncates.
     */
    override fun getSecondsSinceLastUpdate(): Int? = lastUpdateTime?.let { time ->
        TimeUnit.MILLISECONDS.toSeconds(DateTime.now().millis - time).toInt()
    }

    override fun getMoreRecipientPoints(): Single<RecipientPointProvider2.RecipientPointsResult> {
        val loadMoreResultObservable = resource.loadNextPage().map<RecipientPointProvider2.RecipientPointsResult> {
            // A null data list is turned into an empty list, so the result is always
            // RecipientPointsLoaded when no error occurs.
            RecipientPointProvider2.RecipientPointsResult.RecipientPointsLoaded(it.data as List<RecipientPointItem>? ?: emptyList())
        }.onErrorReturn { e -> RecipientPointProvider2.RecipientPointsResult.RecipientPointsError(e) }
        return loadMoreResultObservable
    }

    override fun getRecipientPointsFromBegining(forced: Boolean): Single<RecipientPointProvider2.RecipientPointsResult> {
        // A forced request calls update() and otherwise load(); both results are mapped the same
        // way.
        val resetObservable = if (forced) {
            resource.update()
        } else {
            resource.load()
        }
        val loadMoreResultObservable = resetObservable
            .map<RecipientPointProvider2.RecipientPointsResult> {
                RecipientPointProvider2.RecipientPointsResult.RecipientPointsLoaded(it.data as List<RecipientPointItem>? ?: emptyList())
            }.onErrorReturn { e -> RecipientPointProvider2.RecipientPointsResult.RecipientPointsError(e) }
        return loadMoreResultObservable
    }

    /**
     * Unlike getAndFetchAndSubscribeRecipientPoint, this neither fetches nor emits a cached value;
     * it only passes on later updates for the id.
     */
    override fun subscribeRecipientPoint(id: RecipientPointItem.Id): Observable<RecipientPointItem> {
        return recipientPointsObservable.t { it.id == id }
    }
}
