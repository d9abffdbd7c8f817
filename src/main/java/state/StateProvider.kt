package state

import io.reactivex.Observable

/** Streams the states that the foreground activity shows. */
interface StateProvider {
    val state: Observable<ViewState>
}
