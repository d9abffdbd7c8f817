/*
 * Base for a list that is loaded page by page and shared through a BehaviorSubject of Snapshot
 * values, which pair ListState with the current data. update loads from offset 0 and replaces the
 * data; loadMore waits for a running update, then loads from the count of items held and appends,
 * and PagedCallback publishes each result and clears the matching subject. While a load's subject
 * is set, callers join it rather than start another, and update cancels a running loadMore.
 * Subclasses supply the page source, the page size and how long data stays fresh.
 */
package app.data.sync

import app.core.time.Clock2
import app.core.time.SystemClock2
import app.scheduling.AppSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import org.joda.time.Period
import org.joda.time.Seconds
import java.util.concurrent.CancellationException
import ru.mibetec.base.utils.discardDisposable
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainSingle

abstract class PagedResource(
    val clock: Clock2
) : ResourceRepository {

    var currentData: Any? = null
    var loading: SingleSubject<Snapshot<*>>? = null
    var loadingMore: SingleSubject<Snapshot<*>>? = null
    var loadMoreDisposable: Disposable? = null
    var state: ListState = ListState()
    val stateSubject: BehaviorSubject<Snapshot<*>> = BehaviorSubject.create()
    val errors: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Publishing at construction gives new observers a snapshot at once and lets fetchSingle read
     * stateSubject.value.
     */
    init {
        publishState(state)
    }

    override fun getData(): Any? {
        return stateSubject.value?.data
    }

    override fun observe(): Observable<Snapshot<*>> {
        return stateSubject
    }

    /**
     * Joins a running update, starts one when data is older than the update period, and otherwise
     * returns the latest snapshot.
     */
    @Synchronized
    override fun fetchSingle(): Single<Snapshot<*>> {
        val loading = this.loading
        return if (loading != null) {
            loading
        } else if (isUpdateNeeded(getUpdatePeriod())) {
            update()
        } else {
            Single.just(stateSubject.value!!)
        }
    }

    fun isUpdateNeeded(updatePeriod: Period): Boolean {
        val lastSuccessfulUpdate = state.lastSuccessfulUpdate ?: return true
        // Compares whole seconds strictly: with a 300 s period, 301 s since the last success needs
        // an update and 300 s does not, and no successful update yet always needs one. The clock
        // must be a SystemClock2.
        return Seconds.secondsBetween(lastSuccessfulUpdate, (clock as SystemClock2).now()).seconds >
            updatePeriod.toStandardSeconds().seconds
    }

    fun loadMore(): SingleSubject<Snapshot<*>> {
        val loadingMore = this.loadingMore
        if (loadingMore != null) {
            return loadingMore
        }
        this.loadingMore = SingleSubject.create()
        val loading = this.loading
        // Wait for a running update before the next page is requested.
        val waitForUpdate: Completable = if (loading != null) {
            Completable.fromSingle(loading)
        } else {
            Completable.complete()
        }
        // Once a running update is done, the state shows the next page loading; the page is then
        // asked for at the offset of the items already loaded.
        val prepared = waitForUpdate.observeOnMainCompletable()
            .doOnComplete { publishState(state.copy(isLoadingNextPage = true, lastLoadMoreError = null)) }
            .observeOn(AppSchedulers.ioScheduler)
        // Single.defer reads the item count only after any update has finished, so 20 loaded items
        // request loadPage(20).
        val single = prepared.andThen(Single.defer { loadPage((getData() as Collection<*>).size) })
            .observeOn(AppSchedulers.mainThreadScheduler)
            .doOnSuccess(PagedCallback(this, 3))
            .observeOnMainSingle()
        // The disposable is kept so update can stop this load.
        loadMoreDisposable = single.subscribe(PagedCallback(this, 4), PagedCallback(this, 5))
        return this.loadingMore!!
    }

    /**
     * Keeps currentData, so only the state changes.
     */
    fun publishState(newState: ListState) {
        state = newState
        val snapshot = Snapshot(newState, currentData)
        stateSubject.onNext(snapshot)
    }

    fun publishStateWithData(newState: ListState, data: Any?): Snapshot<*> {
        state = newState
        currentData = data
        val snapshot = Snapshot(newState, data)
        stateSubject.onNext(snapshot)
        return snapshot
    }

    /**
     * A running next-page load is failed with a CancellationException and disposed first, so
     * loadMore callers get an error instead of waiting.
     */
    override fun update(): SingleSubject<Snapshot<*>> {
        val loadingMore = this.loadingMore
        if (loadingMore != null) {
            loadingMore.onError(CancellationException())
            loadMoreDisposable?.dispose()
            this.loadingMore = null
        }
        synchronized(this) {
            val loading = this.loading
            if (loading == null) {
                this.loading = SingleSubject.create()
                publishState(state.copy(isUpdating = true))
                val single = loadPage(0)
                    .observeOn(AppSchedulers.mainThreadScheduler)
                    .doOnSuccess(PagedCallback(this, 0))
                    .observeOnMainSingle()
                val disposable = single.subscribe(PagedCallback(this, 1), PagedCallback(this, 2))
                // The update subscription is not stored, unlike loadMoreDisposable.
                discardDisposable(disposable)
                return this.loading!!
            }
            return loading
        }
    }

    /**
     * Receives 0 from update and the count of items held from loadMore; success values must be
     * Lists for PagedCallback's casts.
     */
    abstract fun loadPage(page: Int): Single<*>

    abstract fun getPageSize(): Int

    abstract fun getUpdatePeriod(): Period
}
