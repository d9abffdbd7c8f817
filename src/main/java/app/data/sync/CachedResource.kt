package app.data.sync

import app.core.time.Clock2
import app.data.db.AppDatabase
import app.data.db.NetworkResourceStateDao
import app.data.db.OrderStore
import app.dto2.UserDto
import app.scheduling.AppSchedulers
import logging.Logger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import org.joda.time.Period
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.base.RoomNetworkResourceState
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.discardDisposable
import ru.mibetec.base.utils.recordNonFatal

/**
 * Caches a network resource in the database and refreshes it from the network
 * depending on the requested [NetworkResource.Source].
 */
abstract class CachedResource<N, L>(
    internal val clock: Clock2,
    private val database: OrderStore,
    internal val roomNetworkResourceId: String,
    internal val updatePeriod: Period
) : ResourceRepository {
    // Stores the network resource states in the database
    internal val stateDao: NetworkResourceStateDao = database.networkResourceStateDao()

    internal val stateSubject = BehaviorSubject.create<Snapshot<Any?>>()
    private val errorSubject = PublishSubject.create<Throwable>()
    lateinit var currentState: RoomNetworkResourceState
    internal var currentPayload: Any? = null
    private var completableCache: Completable? = null
    var updateSubject: SingleSubject<Snapshot<Any?>>? = null

    abstract fun loadFromCache(): L

    abstract fun saveToCache(data: N)

    abstract fun fetchFromNetwork(): Single<out N>

    override fun getData(): Any? {
        // Null until the first snapshot is emitted.
        return stateSubject.getValue()?.data
    }

    override fun observe(): Observable<Snapshot<Any?>> {
        // Observers get nothing until the stored state is loaded; the BehaviorSubject then replays
        // the latest snapshot.
        return getCompletable().andThen(stateSubject)
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    override fun fetchSingle(): Single<Snapshot<Any?>> {
        return if (updateSubject != null) {
            // Returns the running update's subject, so a caller joins it instead of starting a
            // second request.
            updateSubject!!
        } else {
            getCompletable()
                .andThen(
                    Single.fromCallable { readState() }
                )
                .flatMap { state: RoomNetworkResourceState ->
                    // hasUpdate lives in memory only: the stored state holds no such column.
                    if (state.areUpdatesRequired() || currentState.hasUpdate || state.isUpdating) {
                        // An update is required or the previous one did not finish
                        update()
                    } else {
                        Single.just(
                            Snapshot(
                                state = state,
                                data = loadFromCache()
                            )
                        )
                    }
                }.cache().apply {
                    // Subscribes at once so the work starts even if the caller never subscribes;
                    // cache() shares that one run with later subscribers.
                    subscribe({ }, { }).discardDisposable()
                }
        }
    }

    private fun RoomNetworkResourceState.areUpdatesRequired(): Boolean {
        return lastError != null || hasUpdate || areUpdatesEnabled()
    }

    private fun RoomNetworkResourceState.areUpdatesEnabled(): Boolean {
        // The period is inclusive: with lastUpdatedAt at 10:00 and a one-hour period, an update is
        // due from exactly 11:00 on.
        return lastSuccessfulUpdate == null ||
            lastSuccessfulUpdate!!.plus(updatePeriod).compareTo(clock.now()) <= 0
    }

    private fun readState(): RoomNetworkResourceState {
        return stateDao.loadState(roomNetworkResourceId) ?: RoomNetworkResourceState(roomNetworkResourceId)
    }

    /**
     * Saves the server response to the cache in a database transaction
     */
    @Suppress("UNCHECKED_CAST")
    fun parseResponse(responseObject: Any?) {
        try {
            (database as AppDatabase).runTransaction {
                saveToCache(responseObject as N)
            }
        } catch (t: Throwable) {
            Logger.error(t) { "Error during parsing server response" }
            recordNonFatal(Exception("Cannot parse server response", t))
            // Throwing here, inside doOnSuccess, fails the update chain, so the error consumer in
            // update() runs.
            throw ApiException(
                setOf(ApiErrorType.UNKNOWN_ERROR),
                null,
                roomNetworkResourceId
            )
        }
    }

    /**
     * Loads the stored state once and emits it. The result is cached, so the loading
     * runs only for the first subscriber.
     */
    @Synchronized
    fun getCompletable(): Completable {
        return if (completableCache != null) {
            completableCache!!
        } else {
            Single.fromCallable { readState() }
                .subscribeOn(AppSchedulers.ioScheduler)
                .doOnSuccess(
                    Consumer<RoomNetworkResourceState> { state ->
                        if (!::currentState.isInitialized || currentState != state) {
                            emitState(state, loadFromCache())
                        }
                    }
                )
                .ignoreElement()
                .doOnError { synchronized(this@CachedResource) { completableCache = null } }
                .cache().apply {
                    // Later calls share this single read; a failed read is dropped, so the next
                    // call reads the stored state again.
                    completableCache = this
                }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun emitState(state: RoomNetworkResourceState, data: Any?): Snapshot<Any?> {
        currentState = state
        currentPayload = data
        val snapshot = Snapshot(state = state, data = data)
        stateSubject.onNext(snapshot)
        return snapshot
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        getCompletable()
            .subscribeOn(AppSchedulers.ioScheduler)
            .andThen(Single.fromCallable { readState() })
            .map { state: RoomNetworkResourceState ->
                // Read the data from the database and emit a new value
                emitState(state, loadFromCache())
            }
            .subscribe({ }, { Logger.error(it) { "Error during refreshing resource" } })
    }

    /**
     * Emits the cached data again as a new data version, so observers that tell versions apart
     * see a change stored outside an update.
     */
    fun notifyChanged() {
        getCompletable()
            .subscribeOn(AppSchedulers.ioScheduler)
            .andThen(Single.fromCallable(StateSupplier(this, 1)))
            .map { StateUpdater(this, 1)(it) }
            .subscribe({ }, { Logger.error(it) { "Error during notifying resource change" } })
    }

    @Suppress("UNCHECKED_CAST")
    fun load(source: NetworkResource.Source): Single<Snapshot<Any?>> {
        val value: Single<Snapshot<Any?>>
        when (source) {
            NetworkResource.Source.PREFER_NETWORK -> {
                // If the network request fails, falls back to the stored state or to a new update.
                value = update()
                    .map { it }
                    .onErrorResumeNext { _: Throwable -> fetchSingle() }
            }

            NetworkResource.Source.NETWORK_ONLY -> {
                value = update()
                    .map { it }
            }

            NetworkResource.Source.CACHE_ONLY -> {
                // Reads straight from the database, skipping getCompletable(), so stateSubject
                // gets no new snapshot.
                value = Single.fromCallable {
                    Snapshot(
                        readState(),
                        loadFromCache()
                    )
                }
            }

            NetworkResource.Source.PREFER_CACHE -> {
                // On error, fetchSingle() is called once more.
                value = fetchSingle()
                    .map { it }
                    .onErrorResumeNext { _: Throwable -> fetchSingle() }
            }
        }
        return value
    }

    /**
     * Loads the data from the network and saves it to the cache. A running update is
     * shared between callers.
     * @return the subject that emits the updated snapshot or the update error
     */
    @Synchronized
    override fun update(): SingleSubject<Snapshot<Any?>> {
        return if (updateSubject != null) {
            updateSubject!!
        } else {
            val subject = SingleSubject.create<Snapshot<Any?>>()
            // Stored before subscribing so that callers arriving during the request get this same
            // subject.
            updateSubject = subject
            getCompletable()
                .subscribeOn(AppSchedulers.fixedThreadPoolScheduler)
                .andThen(
                    Completable.fromAction {
                        // Mark the state as updating while the request runs
                        currentState = currentState
                            .copy(isUpdating = true)
                        // Emits the previous payload, so observers keep the old data while
                        // isUpdating is true.
                        emitState(currentState, currentPayload)
                    }
                )
                .andThen(fetchFromNetwork().map<Any?> { it })
                .observeOn(AppSchedulers.ioScheduler)
                .doOnSuccess {
                    parseResponse(it)
                }
                .flatMapCompletable {
                    // Store the new data version and the update time
                    // Kept in memory too, so the snapshot emitted next carries the new version.
                    Completable.fromAction {
                        currentState = currentState.copy(
                            dataVersion = currentState.dataVersion + 1,
                            lastSuccessfulUpdate = clock.now(),
                            hasUpdate = false
                        )
                        stateDao.saveState(currentState)
                    }
                }
                .andThen(Single.fromCallable { ValueHolder<Any?>(loadFromCache()) })
                .subscribe(
                    ResourceCallback(this, subject),
                    Consumer<Throwable> { throwable ->
                        if (!::currentState.isInitialized) {
                            // The state may not be set yet if the first read of the stored state
                            // failed; a default lets copy() below work.
                            currentState = RoomNetworkResourceState(roomNetworkResourceId)
                        }
                        currentState = currentState.copy(lastError = throwable, isUpdating = false)
                        val snapshot = Snapshot(
                            state = currentState,
                            data = currentPayload
                        )
                        // Cleared so that a retry sends a new request.
                        updateSubject = null
                        // Observers get the error state before the error subject and the waiting
                        // callers hear of the failure.
                        stateSubject.onNext(snapshot)
                        errorSubject.onNext(throwable)
                        subject.onError(throwable)
                    }
                )
                .discardDisposable()
            subject
        }
    }

    // This method saves the data and marks it as changed
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun save(bodyValues: UserDto): Single<Snapshot<Any?>> {
        return getCompletable()
            .subscribeOn(AppSchedulers.ioScheduler)
            .andThen(
                Completable.fromAction {
                    saveToCache(
                        bodyValues as N
                    )
                }
            )
            .andThen(
                getCompletable()
                    .andThen(
                        Completable.fromAction {
                            // hasUpdate makes areUpdatesRequired() true, so the next fetchSingle()
                            // sends an update to the network.
                            val updatedState: RoomNetworkResourceState = currentState
                                .copy(hasUpdate = true)

                            // Update local state and notify stateSubject's subscribers
                            emitState(
                                updatedState,
                                loadFromCache() // Load data from local cache
                            )
                        }
                    )
            )
            .andThen(Single.fromCallable { currentState })
            .map { state: RoomNetworkResourceState ->
                Snapshot(state, currentPayload)
            }
    }
}
