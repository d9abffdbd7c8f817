/*
 * Sets up paging on a list: registers a type 0 ScrollHandler, marks a load as running and emits
 * one signal at once so subscribers fetch the first page.
 */
package ui.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.BehaviorSubject

class PagingScrollTracker(recyclerView: RecyclerView, val layoutManager: LinearLayoutManager) {
    var firstVisibleItem: Int = 0
    var totalItemCount: Int = 0
    var loading: Boolean = false

    val subject: BehaviorSubject<Unit> = BehaviorSubject.create()

    init {
        recyclerView.addOnScrollListener(ScrollHandler(this, 0))
        synchronized(this) {
            loading = true
        }
        subject.onNext(Unit)
    }
}
