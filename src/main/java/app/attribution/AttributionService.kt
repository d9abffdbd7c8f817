package app.attribution

import attribution.AttributionDao
import auth.AuthProvider
import app.scheduling.AppSchedulers
import app.auth.session.AuthRepository
import storagedelegates.boolean
import com.talledor.base.jsonstorage.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.mibetec.base.utils.RetryWithDelay
import ru.mibetec.base.utils.discardDisposable
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.remote.AttributionApi

class AttributionService(
    storage: KeyValueStorage,
    authProvider: AuthProvider,
    val attributionApi: AttributionApi,
    val attributionDao: AttributionDao
) : AttributionProvider {
    /**
     * Kept in storage under this key, so the value outlives the process.
     */
    private var isAttributionRequested: Boolean by storage.boolean("isAttributionRequested")
    val attributionSubject = PublishSubject.create<Attribution?>()
    override var attribution: Attribution? = null

    init {
        val onAttributionLoaded = AttributionCallback(this, 1)
        // Reads the last stored attribution on the io scheduler and hands it, if there is one, to
        // the callback that sets the attribution field.
        Maybe.fromCallable { attributionDao.last() }
            .subscribeOn(AppSchedulers.ioScheduler)
            .subscribe { onAttributionLoaded(it) }
            .discardDisposable()

        val onUserUpdated = AttributionCallback(this, 0)
        // Every emitted user state with a user, not only the first, calls requestAttribution.
        (authProvider as AuthRepository).userStates
            .subscribe { onUserUpdated(it) }
    }

    fun requestAttribution() {
        isAttributionRequested = true
        if (isAttributionRequested) {
            val onAttributionLoaded = RxCallbackDispatcher(0)
            val saveAttributionOnServer = AttributionCallback(this, 2)
            val onSaveAttributionOnServerFailed = RxCallbackDispatcher(1)
            // In RxJava 2 a null from last() makes fromCallable signal NullPointerException, which
            // goes through the same retry and failure logging.
            Single.fromCallable { attributionDao.last() }
                .subscribeOn(AppSchedulers.ioScheduler)
                .doOnSuccess { onAttributionLoaded(it) }
                .flatMapCompletable { saveAttributionOnServer(it) as Completable }
                .retryWhen(RetryWithDelay(2, 3L))
                .subscribe({ }, { onSaveAttributionOnServerFailed(it) })
                .discardDisposable()
        }
    }
}
