/*
 * Creates a recipient points resource whose refresh interval comes from server config, then
 * exposes that resource's updates. A single point is loaded straight from the API and pushed into
 * the resource's subject.
 */
package ru.mibetec.model.order

import appconfig.AppConfigProvider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.delivery.mapping.RecipientPointMapper
import app.delivery.model.RecipientPoint
import app.delivery.model.RecipientPointsSource as RecipientPointsResource
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import app.core.time.Clock2 as Clock
import java.util.concurrent.Executors

class RecipientPointsRepository(
    private val api: RecipientPointsApi,
    appConfigProvider: AppConfigProvider,
    clock: Clock
) : OrderCallback {
    /**
     * The refresh interval in milliseconds comes from server config, cut to Int by toInt().
     */
    val recipientPointsResource = RecipientPointsResource(
        api = api,
        intervalMillis = appConfigProvider.getAppServerConfig().clientOrdersManualRefreshIntervalMilliseconds.toInt(),
        clock = clock
    )

    /**
     * Kept private, this keeps only states with non-null data and casts them to lists of
     * RecipientPoint.
     */
    private val recipientPointsFlow = recipientPointsResource.stateSubject
        .filter { it.data != null }
        .map { it.data as List<RecipientPoint> }

    /**
     * This exposes the resource's own updates stream unchanged.
     */
    val pointsChanged = recipientPointsResource.updates

    init {
        appConfigProvider.getAppServerConfig()
    }

    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * This always asks the API and bypasses the cached resource; the loaded point goes to pointsChanged.
     */
    override fun loadRecipientPoint(pointId: Long): Single<RecipientPoint> {
        // The mapper's first point is kept; an empty result makes first() throw, which fails the
        // Single, and nothing is pushed to the subject then.
        return api.getRecipientPoint(pointId).map { response -> RecipientPointMapper.toRecipientPoints(response).first() }
            .doOnSuccess(recipientPointsResource.subject::onNext)
    }
}
