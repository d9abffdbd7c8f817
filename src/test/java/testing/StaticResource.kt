/*
 * Builds a CachedResource that never touches a database or network: its cache read gives the
 * value, and its observe, fetch and update paths all give one fixed snapshot of it.
 */
package testing

import app.core.time.SystemClock2
import app.data.db.OrderStore
import app.data.sync.CachedResource
import app.data.sync.Snapshot
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.joda.time.DateTime
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResourceState

/** A cached resource whose cache, updates and refreshes all give [value], as one that has loaded it. */
fun staticResource(value: Any?): CachedResource<Any?, Any?> {
    val snapshot = Snapshot<Any?>(RoomNetworkResourceState("static", DateTime.now()), value)
    // The store is a Recorder proxy that only logs calls and answers null, so
    // networkResourceStateDao is overridden to give a proxy rather than null.
    val store = object : OrderStore by Recorder().of() {
        override fun networkResourceStateDao() = Recorder().of<app.data.db.NetworkResourceStateDao>()
    }
    return object : CachedResource<Any?, Any?>(SystemClock2, store, "static", Period.ZERO) {
        override fun loadFromCache() = value
        override fun saveToCache(data: Any?) = Unit
        override fun fetchFromNetwork(): Single<out Any?> = Single.just(snapshot)
        override fun observe() = Observable.just(snapshot)
        override fun fetchSingle() = Single.just(snapshot)
        /**
         * The subject has already succeeded, so a subscriber gets the snapshot at once.
         */
        override fun update(): SingleSubject<Snapshot<Any?>> = SingleSubject.create<Snapshot<Any?>>().apply { onSuccess(snapshot) }
    }
}
