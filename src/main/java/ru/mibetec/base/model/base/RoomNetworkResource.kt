/*
 * Keeps one cached resource in step with a network source and a local database, while subclasses
 * supply the read, save and fetch steps, the refresh period and the owner id. A State row per
 * owner class name and owner id is stored through the DAO, and currentState and data hold the live
 * copy. Every public path first waits on a shared one-time initial load of saved state and stored
 * data. Each change then emits a Snapshot into a replaying subject. Concurrent update calls share
 * one pending network call, and updateIfNeeded runs an update only once the last success is older
 * than updatePeriod.
 */
package ru.mibetec.base.model.base

import de.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import je.Logger
import ne.Database
import ne.StateDao
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.Seconds
import org.json.JSONException
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.TipsRepository
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.retain
import app.core.time.Clock2 as Clock

abstract class RoomNetworkResource(
    private val clock: Clock,
    private val database: Database
) : NetworkResource {

    /**
     * Persisted state row keyed by owner class name and owner id; the secondary constructor passes
     * null for lastError and false for isUpdating, leaving the remaining fields at their defaults.
     */
    data class State(
        val ownerClassName: String,
        val ownerId: String,
        val lastSuccessfulUpdate: DateTime? = null,
        val lastError: Throwable? = null,
        val isUpdating: Boolean = false,
        val dataVersion: Int = 0,
        val isLoadingNextPage: Boolean = false,
        val lastLoadMoreError: Throwable? = null,
        val canLoadMore: Boolean = false
    ) : NetworkResource.ResourceState {

        constructor(
            ownerClassName: String,
            ownerId: String,
            lastSuccessfulUpdate: DateTime?
        ) : this(ownerClassName, ownerId, lastSuccessfulUpdate, null, false)

        override val isLoading: Boolean
            get() = isUpdating

        override val isStale: Boolean
            get() = isLoadingNextPage

        override val isRefreshing: Boolean
            get() = canLoadMore

        override val page: Int
            get() = dataVersion

        override val error: Throwable?
            get() = lastLoadMoreError

        override val updatedAt: DateTime?
            get() = lastSuccessfulUpdate
    }

    private val dao = database.getDao(StateDao::class.java)
    /**
     * Cached initial-load Completable; it is null before the first load and is reset to null after
     * a failed one, so the next caller reads again.
     */
    private var initialStateLoading: Completable? = null
    /**
     * Reading this before the initial load has emitted throws, which is why every path chains
     * after loadInitialState and the error path in update checks isInitialized first.
     */
    private lateinit var currentState: State
    private var data: Any? = null

    /**
     * Replays the latest snapshot to each new subscriber; until the first emit, getData returns
     * null.
     */
    private val stateSubject = BehaviorSubject.create<NetworkResource.Snapshot>()
    private val errorSubject = PublishSubject.create<Throwable>()
    /**
     * Non-null only while a network update is pending; later update calls return it instead of
     * starting a second fetch.
     */
    private var updateSubject: SingleSubject<NetworkResource.Snapshot>? = null

    @Throws(JSONException::class)
    protected abstract fun loadStoredData(): Any?
    protected abstract fun saveToDatabase(data: Any?)
    protected abstract fun fetchFromNetwork(): Single<Any?>
    protected abstract val updatePeriod: Period
    protected abstract val ownerId: String

    /**
     * Any failure inside the save transaction is logged, reported and rethrown as an ApiException
     * carrying UNKNOWN_ERROR and this subclass's simple name, so callers see one error type for
     * bad responses.
     */
    private fun attemptToSaveData(response: Any?) {
        try {
            database.runInTransaction { saveToDatabase(response) }
        } catch (t: Throwable) {
            Logger.d(t) { "Cannot parse server response" }
            TipsRepository.report(Exception("Cannot parse server response", t))
            throw ApiException(
                setOf(ApiErrorType.UNKNOWN_ERROR),
                null,
                javaClass.simpleName
            )
        }
    }

    /**
     * The initial load runs once per instance. Cached, so concurrent callers share one read; a
     * failed read is cleared, so the next caller reads again.
     */
    @Synchronized
    private fun loadInitialState(): Completable {
        val initialLoading = initialStateLoading

        if (initialLoading != null) {
            return initialLoading
        }

        // The read runs on the io scheduler, and cache() lets every later subscriber reuse the
        // first result rather than read again.
        val loadingCompletable = Single.fromCallable {
            createInitialState()
        }.subscribeOn(SchedulerProvider.io())
            .doOnSuccess { snapshot ->
                currentState = snapshot.state as State
                data = snapshot.data
                emitStateWithValue(currentState, data)
            }.toCompletable()
            .doOnError { synchronized(this) { initialStateLoading = null } }
            .cache()

        this.initialStateLoading = loadingCompletable

        return loadingCompletable
    }

    private fun createInitialState(): NetworkResource.Snapshot {
        val ownerClassName = javaClass.simpleName
        // With no saved row, the fresh State has no last update, so isStale returns true and the
        // first updateIfNeeded fetches.
        val savedState = dao.loadState(ownerClassName, ownerId)
            ?: State(javaClass.simpleName, ownerId)

        val data = loadStoredData()
        return NetworkResource.Snapshot(savedState, data)
    }

    private fun emitStateOnly(state: State): NetworkResource.Snapshot {
        currentState = state

        val snapshot = NetworkResource.Snapshot(currentState, data)
        stateSubject.onNext(snapshot)

        return snapshot
    }

    private fun emitStateWithValue(state: State, value: Any?): NetworkResource.Snapshot {
        currentState = state
        data = value

        val snapshot = NetworkResource.Snapshot(currentState, data)
        stateSubject.onNext(snapshot)

        return snapshot
    }

    private fun loadThenPersist(): Completable {
        return loadInitialState().andThen(Completable.fromAction {
            persistCurrentState()
        })
    }

    private fun persistCurrentState() {
        dao.saveState(currentState)
    }

    private fun snapshotDataOptional(): Single<ValueHolder> {
        return Single.fromCallable { ValueHolder(loadStoredData()) }
    }

    private fun snapshotDataOptionalForUpdate(): Single<ValueHolder> {
        return Single.fromCallable { ValueHolder(loadStoredData()) }
    }

    private fun snapshotAfterStore(): Single<ValueHolder> {
        return Single.fromCallable { ValueHolder(loadStoredData()) }
    }

    private fun markUpdating() {
        // Emitted before the fetch so that observers see isUpdating as true while the request
        // runs.
        emitStateOnly(currentState.copy(isUpdating = true))
    }

    private fun storeResponse(response: Any?) {
        attemptToSaveData(response)
        // Only the timestamp changes here; unlike update, this path leaves dataVersion as it was.
        currentState = currentState.copy(lastSuccessfulUpdate = clock.now())
    }

    private fun checkNeedsUpdate(): Boolean {
        return isStale(updatePeriod)
    }

    override fun getData(): Any? {
        return stateSubject.value?.data
    }

    override fun observeUpdates(): Observable<NetworkResource.Snapshot> {
        return loadInitialState().andThen(stateSubject)
    }

    @Synchronized
    override fun updateIfNeeded(): Single<NetworkResource.Snapshot> {
        val currentAttempt = updateSubject
        if (currentAttempt != null) {
            return currentAttempt
        }

        val update = loadInitialState()
            .andThen(Single.fromCallable { checkNeedsUpdate() })
            .flatMap { needsUpdate ->
                if (needsUpdate) {
                    update()
                } else {
                    // The initial load has already emitted a snapshot by this point, so the
                    // subject holds a value.
                    Single.just(stateSubject.value!!)
                }
            }.cache()

        // Start the check right away; callers share the cached result.
        update.subscribe({}, {}).retain()

        return update
    }

    open fun isStale(updatePeriod: Period): Boolean {
        val updatedAt = currentState.updatedAt
        // The comparison is strict: with a one-hour period (3600 s), a success 3601 s ago is
        // stale, but one exactly 3600 s ago is not.
        return updatedAt == null || Seconds.secondsBetween(
            updatedAt,
            clock.now()
        ).seconds > updatePeriod.toStandardSeconds().seconds
    }

    @Synchronized
    open fun notifyDataChanged() {
        loadInitialState()
            .subscribeOn(SchedulerProvider.io())
            .andThen(snapshotDataOptional())
            .map { dataOptional ->
                val newState = currentState.copy(dataVersion = currentState.page + 1)
                emitStateWithValue(newState, dataOptional.value)
            }.subscribe({ }, { Logger.d(it) { "Error during notifying data change" } })
    }

    @Synchronized
    fun updateWithResponse(data: Any?): Single<NetworkResource.Snapshot> {
        // Stores a response supplied by the caller instead of fetching, then persists the state,
        // rereads the stored data and emits it; the updating flag is not touched.
        return loadInitialState()
            .subscribeOn(SchedulerProvider.io())
            .andThen(Completable.fromAction {
                storeResponse(data)
            }).andThen(loadThenPersist())
            .andThen(snapshotAfterStore())
            .map { dataOptional ->
                emitStateWithValue(currentState, dataOptional.value)
            }
    }

    @Synchronized
    override fun update(): Single<NetworkResource.Snapshot> {
        val currentAttempt = updateSubject
        if (currentAttempt != null) {
            return currentAttempt
        }


        // The subject is registered before the call starts, so any update call made after this
        // point gets the same result.
        val update = SingleSubject.create<NetworkResource.Snapshot>().apply {
            updateSubject = this
        }


        // Order matters: the initial load has to finish before markUpdating copies currentState,
        // and the fetch result is moved to io before the database work.
        val updateCall = loadInitialState()
            .subscribeOn(SchedulerProvider.computation())
            .andThen(Completable.fromAction {
                markUpdating()
            }).andThen(fetchFromNetwork())
            .observeOn(SchedulerProvider.io())
            .doOnSuccess { data ->
                attemptToSaveData(data)
                val now = clock.now()
                // Sets the success time and raises dataVersion by one, since page reads
                // dataVersion; the state is saved by loadThenPersist just after.
                currentState = currentState.copy(
                    lastSuccessfulUpdate = now,
                    dataVersion = currentState.page + 1
                )
            }.flatMapCompletable {
                loadThenPersist()
            }.andThen(snapshotDataOptionalForUpdate())
            .subscribe({ dataOptional ->
                val newState = currentState.copy(lastError = null, isUpdating = false)
                val snapshot = emitStateWithValue(newState, dataOptional.value)

                update.onSuccess(snapshot)
                // Clearing the subject after completion lets the next update call start a new
                // fetch.
                updateSubject = null
            }, { error ->
                if (!this::currentState.isInitialized) {
                    // Reached when the initial load itself failed; a default State is created so
                    // the error can still be copied into a snapshot and emitted.
                    currentState = State(javaClass.simpleName, ownerId)
                }

                emitStateOnly(currentState.copy(lastError = error, isUpdating = false))
                errorSubject.onNext(error)

                update.onError(error)
                updateSubject = null
            }).retain()

        return update
    }
}
