package testing

import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.model.base.IdleResourceState
import ru.mibetec.base.model.base.NetworkResource

/** A network resource whose cache, updates and refreshes all give [value], as one that has loaded it. */
fun <T : Any> staticResource(value: T?): NetworkResource<T, NetworkResource.ResourceState> {
    val snapshot = NetworkResource.Snapshot<T, NetworkResource.ResourceState>(IdleResourceState, value)
    return object : NetworkResource<T, NetworkResource.ResourceState> {
        override fun loadCache() = Single.just(snapshot)
        override fun update() = Single.just(snapshot)
        override fun observeUpdates() = Observable.just(snapshot)
        override val data = value
    }
}
