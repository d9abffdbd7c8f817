/*
 * Dagger module that builds the order and recipient-point repositories from services made by
 * ApiServiceFactory. For orders, it wires an active cache and a completed source to one shared
 * BehaviorSubject. Both report into that subject, and the repository receives it. Both also use
 * the refresh interval read from the server config.
 */
package ru.mibetec.model.order

import appconfig.AppConfigProvider
import appconfig.AppConfigRepository
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import network.ApiServiceFactory
import app.delivery.model.ActiveOrdersCache
import app.delivery.model.CompletedOrdersSource
import ru.mibetec.model.order.remote.api.OrdersApi
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import app.core.time.Clock2 as Clock

@Module
class OrderModelModule {
    /**
     * This provider is unscoped, so Dagger runs it on each injection, and every OrdersRepository
     * gets its own API, caches and subject.
     */
    @Provides
    fun orderProvider(
        apiBuilder: ApiServiceFactory,
        appConfigProvider: AppConfigProvider,
        clock: Clock
    ): OrdersRepository {
        val api = apiBuilder.createService(OrdersApi::class.java) as OrdersApi

        // Starts at false, so a subscriber sees false until a cache calls back. After that, it
        // replays the latest value.
        val completedListChangedSubject = BehaviorSubject.createDefault(false)

        // Emits the active orders' unpaid-orders flag as the server gives it (the repository's
        // debt flag). The completed cache below emits false.
        val activeOrdersResource = ActiveOrdersCache(
            api,
            { completedListChangedSubject.onNext(it) },
            clock,
            (appConfigProvider as AppConfigRepository).getAppServerConfig().clientOrdersManualRefreshIntervalMilliseconds.toInt()
        )

        // Its callback ignores any argument and always pushes false into the shared subject.
        val completedOrdersResource = CompletedOrdersSource(
            api,
            { completedListChangedSubject.onNext(false) },
            clock,
            (appConfigProvider as AppConfigRepository).getAppServerConfig().clientOrdersManualRefreshIntervalMilliseconds.toInt()
        )

        return OrdersRepository(
            api, activeOrdersResource, completedOrdersResource, completedListChangedSubject
        )
    }

    @Provides
    fun providePointsRepository(
        apiBuilder: ApiServiceFactory,
        appConfigProvider: AppConfigProvider,
        clock: Clock
    ): RecipientPointsRepository {
        // Unlike the orders repository, this one gets the config provider and clock passed
        // straight through rather than read here.
        val api = apiBuilder.createService(RecipientPointsApi::class.java) as RecipientPointsApi

        return RecipientPointsRepository(api, appConfigProvider, clock)
    }
}
