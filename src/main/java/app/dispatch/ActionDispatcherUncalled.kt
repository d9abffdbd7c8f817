// ActionDispatcher's kinds that no caller in this app builds: library internals and other-version code R8 merged into it;
// moved here unchanged from ActionDispatcher.kt; out of the build (README)
package app.dispatch

import androidx.collection.V_2
import androidx.compose.runtime.snapshots.z_2
import androidx.room.B_2
import app.analytics2.UserProperty
import app.data.sync.Snapshot
import app.delivery.dto.DeliveryIntervalsDto
import delivery.interval.cache.DeliveryIntervalRepository
import app.delivery.model.ActiveOrdersCache
import app.delivery.model.CompletedOrdersSource
import app.entries.EntriesLoader
import app.entries.local.KeyValueEntry
import app.entries.remote.EntriesResponse
import app.experiments.ExperimentsProvider
import app.factories.ConfigRepository
import app.geocode.GeocodeErrorHandler
import app.geocode.dto.GeoPointDto
import app.orders.dto.OrdersResponse
import app.tracking.RegionRepository
import app.util2.AppHelpers
import ad.ComposeAddressData
import geocode.GeocoderResult
import org.joda.time.DateTime
import push.PushNotification
import push.handler.PushNotificationHandler
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.shared.experiments.Experiment
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.local.DeliveryInterval
import sqlite.db.Database

/**
 * The function applies the step that `caseId` picks to the `captured` value and the argument `p1`,
 * casting both to that case's types.
 */
internal fun ActionDispatcher.uncalledKinds(p1: Any?): Any? {
    when (caseId) {
        2 -> {
            val op = captured as MoneyOperation
            val addr = p1 as ComposeAddressData
            // `copy` returns a new address with only `taking` replaced, and `captured` itself is
            // left unchanged.
            return addr.copy(taking = op)
        }
        4 -> {
            val addr = captured as ComposeAddressData
            val geo = p1 as GeocoderResult
            // Only the coordinates of the geocoder result are kept, and its title is dropped.
            return addr.copy(address = GeoLocation(geo.latitude, geo.longitude))
        }
        6 -> {
            val update = captured as ConfigRepository
            val user = p1 as ValueHolder
            // The update runs only when the holder has a value, and the case returns Unit either
            // way.
            if (user.value != null) {
                update.updater.update()
            }
            return Unit
        }
        10 -> {
            val handler = captured as GeocodeErrorHandler
            val results = p1 as List<*>
            // Only the first result counts. An empty list throws ApiException with the handler's
            // error type.
            val dto = results.firstOrNull() as GeoPointDto?
                ?: throw ApiException(setOf(handler.errorType as ApiErrorType), null, "geocode")
            // The name is preferred, and the address is used only when the name is null. If both
            // are null, or a coordinate is null, `!!` throws.
            val title = dto.name ?: dto.address!!
            return GeocoderResult(dto.latitude!!, dto.longitude!!, title)
        }
        14 -> {
            val repository = captured as DeliveryIntervalRepository
            val regionProvider = repository.timeRegionProvider
            val response = p1 as DeliveryIntervalsDto
            // Null `intervals` gives an empty list. Each start and end is converted in the
            // region's current time zone, and a null bound throws.
            return response.intervals?.map { block ->
                DeliveryInterval(
                    DateTime(block.start!!, (regionProvider as RegionRepository).currentTimeZone()).toLocalDateTime(),
                    DateTime(block.end!!, (regionProvider as RegionRepository).currentTimeZone()).toLocalDateTime()
                )
            } ?: emptyList<DeliveryInterval>()
        }
        16 -> {
            val notification = captured as PushNotification
            val handler = p1 as PushNotificationHandler
            return handler.handle(notification)
        }
        17 -> {
            val repository = captured as ActiveOrdersCache
            val response = p1 as OrdersResponse
            // A missing unpaid flag counts as false. The flag is set before any order is emitted.
            repository.onHasUnpaidOrdersChanged(response.hasUnpaidOrders ?: false)
            val orders = AppHelpers.toOrders(response)
            // Each order is pushed to `updates` one by one, in list order, and then the whole list
            // is returned.
            for (order in orders) {
                repository.updates.onNext(order)
            }
            return orders
        }
        18 -> {
            val collection = captured as CompletedOrdersSource
            val response = p1 as OrdersResponse
            // This mirrors case 17 for completed orders, but emits on `ordersSubject`.
            collection.onUnpaidOrdersChanged(response.hasUnpaidOrders ?: false)
            val orders = AppHelpers.toOrders(response)
            for (order in orders) {
                collection.ordersSubject.onNext(order)
            }
            return orders
        }
        23 -> {
            val provider = captured as ExperimentsProvider
            @Suppress("UNCHECKED_CAST")
            val experiments = (p1 as Snapshot).data as List<Experiment>?
            if (experiments != null) {
                // A repeated id overwrites the earlier entry but keeps its first position. For
                // example, ids A, B, A leave the map as A (second one), B.
                for (experiment in experiments) {
                    @Suppress("UNCHECKED_CAST")
                    (provider.experiments as LinkedHashMap<Any?, Any?>)[experiment.id] = experiment
                }
            }
            return Unit
        }
        24 -> {
            val userProperty = captured as UserProperty
            val prop = p1 as UserProperty
            // This is a match test on keys only; the other fields of the two properties are not
            // compared.
            return prop.key == userProperty.key
        }
        25 -> {
            captured as EntriesLoader
            val response = p1 as EntriesResponse
            val result = ArrayList<KeyValueEntry>()
            for (item in response.entries) {
                val key = item.key
                // Entries missing a key or value are skipped
                val entry = if (key != null) item.value?.let { KeyValueEntry(key, it) } else null
                if (entry != null) {
                    result.add(entry)
                }
            }
            // The kept entries stay in response order, and no entries give an empty list.
            return result
        }
        27 -> {
            val observer = captured as z_2
            // The lock on `observer.g` makes checking `values` and creating it happen as one step.
            synchronized(observer.g) {
                val scopeMap = observer.i!!
                val scope = scopeMap.b!!
                val token = scopeMap.d
                var values = scopeMap.c
                // `values` is created only on the first call and stored back in `scopeMap.c`, so
                // later calls reuse it.
                if (values == null) {
                    values = V_2()
                    scopeMap.c = values
                    scopeMap.f.m(scope, values)
                }
                scopeMap.c(p1, token, scope, values)
            }
            return Unit
        }
        else -> {
            val room = captured as B_2
            // The argument must be a Database; anything else throws.
            room.g = p1 as Database
            return Unit
        }
    }
    return Unit
}
