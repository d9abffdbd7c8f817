/*
 * Produces values for a CachedResource, with kind choosing which: 0 pairs the stored state, or a
 * new RoomNetworkResourceState for the id when none is stored, with cached data; 2 tells whether
 * an update is due; other kinds wrap cached data in a ValueHolder.
 */
package app.data.sync

import app.core.time.SystemClock2
import org.joda.time.Seconds
import ru.mibetec.base.model.base.RoomNetworkResourceState
import ru.mibetec.base.utils.ValueHolder
import java.util.concurrent.Callable

class StateSupplier(
    val owner: CachedResource<*, *>,
    val kind: Int
) : Callable<Any> {
    override fun call() : Any {
        return when (kind) {
            0 -> Snapshot(owner.stateDao.loadState(owner.roomNetworkResourceId) ?: RoomNetworkResourceState(
                owner.roomNetworkResourceId),
                owner.loadFromCache())
            1 -> ValueHolder(owner.loadFromCache())
            2 -> {
                val lastUpdate = owner.currentState.lastSuccessfulUpdate
                // Strict whole-second check, e.g. 61 s after the last update with a 60 s period is
                // due.
                null == lastUpdate || Seconds.secondsBetween(lastUpdate, (owner.clock as SystemClock2).now()).seconds > owner.updatePeriod.toStandardSeconds().seconds
            }
            3 -> ValueHolder(owner.loadFromCache())
            else -> ValueHolder(owner.loadFromCache())
        }
    }
}
