package ru.mibetec.base.model.base

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject
import schedulers.SchedulerProvider
import app.core.time.Clock2 as Clock

/** Paged implementation of [InMemoryNetworkResource] that loads its items page by page. */
abstract class InMemoryPagedNetworkResource<
    Item,
    State : InMemoryNetworkResource.InMemoryResourceState
    >(
    clock: Clock
) :
    InMemoryNetworkResource<Item, State>(clock),
    PagedNetworkResource<List<Item>, State> {

    /** A number of items to return on each page. */
    abstract val pageSize: Int

    // Non-null while a page load is in flight; every caller during that load gets this same
    // subject.
    private var loadingSubject: SingleSubject<NetworkResource.Snapshot<List<Item>, State>>? = null
    private var loadDisposable: Disposable? = null

    class LoadingCancelledException : Exception()

    /** Cancel the current ongoing loadNextPage(), if any. */
    private fun cancelPendingLoad() {
        /**
         * Waiting subscribers are failed before disposing, so they don't wait on a load that will
         * never finish.
         */
        loadingSubject?.onError(LoadingCancelledException())
        loadDisposable?.dispose()
        loadingSubject = null
    }

    override fun loadNextPage(): Single<NetworkResource.Snapshot<List<Item>, State>> {
        // Only one page load runs at a time; repeated calls join the running one.
        loadingSubject?.also { return it }

        // Prepare a subject for observing the resource
        loadingSubject = SingleSubject.create()
        // The offset is read inside defer, after prepareLoad finishes, so it counts the items
        // present at that moment.
        loadDisposable = (prepareLoad()?.toCompletable() ?: Completable.complete())
            .observeOn(SchedulerProvider.main())
            .doOnComplete { updateSnapshot(currentState.copy(isLoading = true)) }
            .observeOn(SchedulerProvider.io())
            .andThen(Single.defer { fetchPage(data?.size ?: 0) })
            .observeOn(SchedulerProvider.computation())
            .doOnSuccess { appendPage(it) }
            .observeOn(SchedulerProvider.main())
            .subscribe({ newPage ->
                val newState = currentState.copy(
                    isLoading = false,
                    error = null,
                    hasMore = newPage.size >= pageSize
                )
                // A full page means more may follow: with pageSize 20, a page of 20 keeps hasMore
                // true, while a page of 13 ends it.
                mergeSnapshot(newState, data!! + newPage).also { loadingSubject!!.onSuccess(it) }
                loadingSubject = null
            }, { error ->
                updateSnapshot(currentState.copy(isLoading = false, error = error))
                errorSubject.onNext(error)
                loadingSubject!!.onError(error)
                // Clearing the subject lets the next call start a fresh attempt.
                loadingSubject = null
            })

        return loadingSubject!!
    }

    /** Builds the state for the loaded [data] by means of [buildSnapshot]. */
    override fun toSnapshot(data: List<Item>) = buildSnapshot(data)

    /**
     * Builds the state for the provided items, clearing the error and telling whether more pages
     * may follow.
     */
    protected open fun buildSnapshot(data: List<Item>): InMemoryNetworkResource.InMemoryResourceState {
        val state = super.toSnapshot(data)
        return state.copy(error = null, hasMore = data.size >= pageSize)
    }

    /** Load the first page of items by calling `fetchPage(0)`. */
    override fun fetchFirstPage() = fetchPage(0)

    /** Fetch the page of items that starts at [offset]. */
    abstract fun fetchPage(offset: Int): Single<List<Item>>

    /**
     * Updates the resource.
     *
     * Discards pending loadNextPage(), if any.
     */
    override fun update(): Single<NetworkResource.Snapshot<List<Item>, State>> {
        // A pending page load is cancelled before the refresh, and its subscribers get
        // LoadingCancelledException.
        if (loadingSubject != null) {
            cancelPendingLoad()
        }
        return super.update()
    }
}
