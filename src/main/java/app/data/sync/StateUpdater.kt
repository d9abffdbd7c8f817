/*
 * Applies load results to a CachedResource, with kind choosing the step: 0 adopts a stored
 * snapshot and emits it, 1 and 4 emit cached data, 2 parses a network response and stamps the
 * state, 3 turns the due check into an update or the current snapshot, and other kinds save state
 * after getCompletable finishes.
 */
package app.data.sync

import app.core.time.SystemClock2
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.base.model.base.RoomNetworkResourceState
import ru.mibetec.base.utils.ValueHolder

class StateUpdater(
    val owner: CachedResource<*, *>,
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(input : Any?) : Any {
        return when (kind) {
            0 -> {
                val snapshot = input as Snapshot<*>
                owner.currentState = snapshot.state as RoomNetworkResourceState
                owner.currentPayload = snapshot.data
                owner.emitState(owner.currentState, owner.currentPayload)
                Unit
            }
            // The bumped dataVersion is only passed to emitState; currentState is not reassigned
            // here.
            1 -> owner.emitState(owner.currentState.copy(dataVersion = owner.currentState.dataVersion + 1),
                (input as ValueHolder<*>).value
            )
            2 -> {
                owner.parseResponse(input)
                owner.currentState = owner.currentState.copy(lastSuccessfulUpdate = (owner.clock as SystemClock2).now(),
                    dataVersion = owner.currentState.dataVersion + 1
                )
                Unit
            }
            3 -> if (input as Boolean) owner.update()
            else Single.just(owner.stateSubject.value)
            4 -> owner.emitState(owner.currentState, (input as ValueHolder<*>).value)
            else -> owner.getCompletable().andThen(Completable.fromAction(RoomStateAction(owner, 1)))
        }
    }
}
