package ru.mibetec.model.compose_order.local

import ad.ZenreRixCalculation
import ad.ZenreRixData
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Keeps the states a form saves with each calculation, one per filling (tagged by its fillingId),
 * so that a form can go back to the last state of a filling.
 */
class FormStateSaver {

    data class SavedState(val data: ZenreRixData, val calculation: ZenreRixCalculation)

    private val states = LinkedHashMap<String, SavedState>()

    fun save(state: SavedState): Single<SavedState> = Single.fromCallable {
        synchronized(states) {
            // Re-inserted so that the latest saved filling comes last
            states.remove(state.data.fillingId)
            states[state.data.fillingId] = state
        }
        state
    }

    /**
     * The state saved last, of any filling; empty before the first save.
     */
    fun load(): Maybe<SavedState> = Maybe.fromCallable { synchronized(states) { states.values.lastOrNull() } }

    /**
     * The state saved last for the filling [tag]; empty when none was saved.
     */
    fun loadTagged(tag: String): Maybe<SavedState> = Maybe.fromCallable { synchronized(states) { states[tag] } }
}
