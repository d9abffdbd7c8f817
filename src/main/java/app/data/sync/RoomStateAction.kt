/*
 * With kind 0, marks the CachedResource state as updating and emits it with the current payload;
 * any other kind saves the current state through stateDao.
 */
package app.data.sync

import io.reactivex.functions.Action

class RoomStateAction(
    val owner: CachedResource<*, *>,
    val kind: Int
) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val state = owner.currentState.copy(isUpdating = true)
                owner.currentState = state
                owner.stateSubject.onNext(Snapshot(state, owner.currentPayload))
            }
            else -> owner.stateDao.saveState(owner.currentState)
        }
    }
}
