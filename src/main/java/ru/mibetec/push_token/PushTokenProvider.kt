/*
 * Keeps the device's push token in step with the backend, drawing tokens from a list of sources
 * and remembering the last one sent in persistent storage. The constructor sets up two
 * subscriptions: one reacts to changes in the auth user, and one runs an initial query across all
 * sources that fills tokenSubject. submitToken skips the network call unless the submit interval
 * has passed, the token differs from lastToken, or the call is forced. lastToken and
 * lastTokenSubmit are written only after the api call completes. invalidateAndQuery makes every
 * source invalidate, clears the held token and queries again.
 */
package ru.mibetec.push_token

import ce.DeviceInfo
import com.talledor.base.jsonstorage.TipsRepository
import com.talledor.base.jsonstorage.longProperty
import com.talledor.base.jsonstorage.stringProperty
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import je.logDebug
import je.logError
import org.joda.time.DateTime
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.disposeWith
import ru.mibetec.client.model.auth.AuthProvider
import ru.mibetec.client.model.auth.local.AuthUser
import ru.mibetec.model.appconfig.AppConfigProvider
import ru.mibetec.push_token.local.PushToken
import ru.mibetec.push_token.remote.PushTokenApi
import ru.mibetec.push_token.remote.PushTokenDto
import ru.mibetec.push_token.source.PushTokenSource
import java.util.concurrent.TimeUnit

class PushTokenProvider(
    private val sources: List<PushTokenSource>,
    private val api: PushTokenApi,
    private val systemInfo: DeviceInfo,
    private val authProvider: AuthProvider,
    private val appConfigProvider: AppConfigProvider,
    private val storage: TipsRepository
) : PushTokenManager {

    /**
     * Epoch millis of the last successful submit. The default of 0 makes the first interval check
     * measure from the epoch, so any shorter configured interval causes a submit.
     */
    private var lastTokenSubmit: Long by storage.longProperty("lastTokenSubmit", 0L)

    /**
     * Token string last accepted by the backend. submitToken compares new tokens against it, and
     * isTokenUnchanged compares it with the held token.
     */
    private var lastToken: String? by storage.stringProperty("lastToken")


    /**
     * A cleared state is held as a ValueHolder with a null value rather than as no emission, so
     * readers must handle a null value.
     */
    private var tokenSubject: BehaviorSubject<ValueHolder<PushToken>> =
        BehaviorSubject.create<ValueHolder<PushToken>>()

    /**
     * The lambdas test for a non-null value before unwrapping with !!, so a cleared holder must
     * never reach the unwrap.
     */
    override val pushTokenObservable: Observable<PushToken> =
        tokenSubject.t { it.value != null}.L { it.value!! }.k().G()


    init {

        // submit token when successfully logged in
        authProvider.observeUser().subscribe {
            // Submission is forced on a fresh login, which bypasses both the interval check and
            // the same-token check.
            if (it.value is AuthUser) {
                pushTokenObservable.u().subscribe(
                    { token ->
                        submitToken(
                            token,
                            authProvider.isFreshLogin()
                        ).subscribe({}, {
                            logError { "Failed to send token" }
                        })
                    }
                )
            } else {
                // Any value other than an AuthUser leads here. If lastToken still equals the held
                // token, the sources are invalidated and queried for a new token. Two nulls also
                // count as equal.
                if (isTokenUnchanged()) {
                    logDebug { "Invalidating push token.." }
                    invalidateAndQuery().subscribe({}, {
                        logError(it) { "Failed to invalidate" }
                    })
                }
            }
        }

        // Errors from this initial query are only logged, so construction never fails because of a
        // source.
        queryPushToken().subscribe({
            logDebug { "Push token received: $it" }
        }, {
            logError { "Cannot detect push token" }
        }).disposeWith()
    }

    /**
     * Seconds passed since token was last sent to the backend
     */
    private fun secondsSinceLastSubmit(): Long = (DateTime.now().millis.toLong() - lastTokenSubmit) / 1000

    private fun isTokenUnchanged() = lastToken == tokenSubject.i0()?.value?.token

    private fun clearToken() {
        tokenSubject.onNext(ValueHolder(null))
    }

    /**
     * Only sources of the matching type are notified. The held token is replaced only if none is
     * held or the types match: with a FIREBASE token held, a HUAWEI token reaches the HUAWEI
     * sources but leaves the subject unchanged.
     */
    private fun publishToken(pushToken: PushToken) {
        sources
            .filter { it.type() == pushToken.type }
            .forEach { it.onTokenReceived(pushToken) }

        val current = tokenSubject.i0()?.value
        if (current == null || current.type == pushToken.type) {
            tokenSubject.onNext(ValueHolder(pushToken))
        }
    }

    /**
     * Folds the per-source Singles left to right. Each step ends in firstOrError, which fails when
     * no holder has a value. An empty sources list makes reduce throw.
     */
    private fun queryPushToken(): Single<PushToken> {
        return sources
            .map { createTokenQuerySingle(it) }
            .reduce { acc, s ->
                acc.j(s).f { it.value != null }.firstOrError()
            }
           .C { it.value!! }
           .doOnSuccess { pushToken ->
               tokenSubject.onNext(ValueHolder(pushToken))
           }
    }

    /**
     * The token is published only after the backend accepts it. On failure it is neither published
     * nor saved.
     */
    override fun onNewPushTokenReceived(pushToken: PushToken) {
        submitToken(pushToken)
            .subscribe(
                {
                    publishToken(pushToken)
                },
                {
                    logError(it) { "Failed to send token" }
                }
            )
    }

    private fun saveSentToken(pushToken: PushToken) {
        lastToken = pushToken.token
        lastTokenSubmit = DateTime.now().millis.toLong()
    }

    override fun submitToken(pushToken: PushToken, force: Boolean): Completable {
        // Example: with an interval of 3600, a submit 600 seconds ago, the same token and no
        // force, needToSubmit is false and the api is not called.
        val needToSubmit = secondsSinceLastSubmit() > appConfigProvider.config().pushTokenSubmitInterval() ||
                pushToken.token != lastToken ||
                force

        return if (!needToSubmit) {
            Completable.g()
        } else {
            api.addDeviceToken(
                PushTokenDto(
                    pushToken.token,
                    "android",
                    systemInfo.deviceId(),
                    systemInfo.screenWidth(),
                    systemInfo.screenHeight(),
                    systemInfo.density,
                    systemInfo.apiLevel(),
                    systemInfo.osVersion(),
                    systemInfo.appVersion().toString(),
                    when (pushToken.type) {
                        PushToken.Type.FIREBASE -> PushTokenDto.PushService.FIREBASE
                        PushToken.Type.HUAWEI -> PushTokenDto.PushService.HUAWEI
                    }
                )
            ).doOnComplete {
                // Saving only on completion means a failed call is retried on the next submit,
                // because lastToken still differs.
                saveSentToken(pushToken)
            }
        }
    }

    /**
     * Errors are replaced by an empty holder, so one failing source does not fail the combined
     * query.
     */
    private fun createTokenQuerySingle(source: PushTokenSource): Single<ValueHolder<PushToken>> =
        source.queryToken().C { ValueHolder(it) }
            .L(10, TimeUnit.SECONDS)
            .onErrorReturnItem(ValueHolder(null))

    fun invalidateAndQuery(): Single<PushToken> = invalidateSources()
        .andThen(queryPushToken())

    /**
     * Sources are invalidated one after another in list order. clearToken runs only once all have
     * completed. An empty list makes reduce throw.
     */
    fun invalidateSources() : Completable = sources.map {
        it.invalidate()
    }.reduce { acc, completable ->
        acc.andThen(completable)
    }.doOnComplete {
        clearToken()
    }


}
