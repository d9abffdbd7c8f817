/*
 * One callback class serves every stage of a PagedResource load, and kind picks the stage: 0 and 3
 * are doOnSuccess hooks, 1 and 2 end the first-page load, and 4 and any other kind end a next-page
 * load. Each ending publishes new state and data, settles the matching SingleSubject and then
 * clears it, so the next update or loadMore starts a fresh request.
 */
package app.data.sync

import app.core.time.SystemClock2

class PagedCallback(
    val owner: PagedResource,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            // Nothing to do once the first page has arrived.
            0 -> Unit
            1 -> {
                val data = it as List<*>
                // Built from defaults, so isLoadingNextPage starts over; a full page means more
                // may follow, e.g. page size 20 with 20 items gives canLoadMore true and 12 items
                // gives false.
                val newState = ListState(
                    lastSuccessfulUpdate = (owner.clock as SystemClock2).now(),
                    lastError = null,
                    isUpdating = false,
                    dataVersion = owner.state.dataVersion + 1
                ).copy(lastLoadMoreError = null, canLoadMore = data.size >= owner.getPageSize())
                val snapshot = owner.publishStateWithData(newState, it)
                // Requires update to have set loading; clearing it after settling lets fetchSingle
                // start a new update.
                val loading = owner.loading!!
                loading.onSuccess(snapshot)
                owner.loading = null
            }
            2 -> {
                val error = it as Throwable
                owner.publishState(owner.state.copy(lastError = error, isUpdating = false))
                owner.errors.onNext(error)
                val loading = owner.loading!!
                loading.onError(error)
                owner.loading = null
            }
            // Nothing to do once the next page has arrived.
            3 -> Unit
            4 -> {
                val page = it as List<*>
                val newState = owner.state.copy(
                    isLoadingNextPage = false,
                    lastLoadMoreError = null,
                    canLoadMore = page.size >= owner.getPageSize()
                )
                // The page is appended to the items already held, e.g. 20 current plus 12 gives 32
                // items.
                val current = owner.getData()!! as Collection<*>
                val snapshot = owner.publishStateWithData(newState, current + page)
                val loadingMore = owner.loadingMore!!
                loadingMore.onSuccess(snapshot)
                owner.loadingMore = null
            }
            else -> {
                val error = it as Throwable
                owner.publishState(owner.state.copy(isLoadingNextPage = false, lastLoadMoreError = error))
                owner.errors.onNext(error)
                val loadingMore = owner.loadingMore!!
                loadingMore.onError(error)
                owner.loadingMore = null
            }
        }
    }
}
