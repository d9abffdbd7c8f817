/*
 * Fetches the HMS push token with a blocking call on the io scheduler. When HMS returns a blank
 * token, the query waits up to five seconds for the token to arrive through onTokenUpdated. The
 * shared pendingSubject links these two paths: awaitPendingToken stores it, and onTokenUpdated
 * completes and clears it. Invalidation deletes the token for the same app id and scope and
 * ignores failures.
 */
package ru.mibetec.push_token.source

import android.content.Context
import com.huawei.hms.aaid.HmsInstanceId
import schedulers.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import je.logDebug
import je.logError
import java.util.concurrent.TimeUnit
import ru.mibetec.push_token.local.PushToken
import y7.a_2

/**
 * Источник токена для пушей на основе Huawei HMS
 */
class HuaweiPushTokenSource(private val context: Context) : PushTokenSource {

    override val type: PushToken.Type = PushToken.Type.HUAWEI

    private val appId = a_2.d(context).a("client/app_id")
    private val scope = "HCM"

    /**
     * Holds only the latest waiter; a second blank query replaces it, so the earlier one can only
     * end by timeout.
     */
    private var pendingSubject: SingleSubject<PushToken>? = null

    /**
     * With no pending query the token is dropped here, since nothing else stores it.
     */
    override fun onTokenUpdated(pushToken: PushToken) {
        pendingSubject?.onSuccess(pushToken)
        pendingSubject = null
    }

    override fun queryPushToken(): Single<PushToken> {
        return Single.create<String> { emitter ->
            try {
                val token = HmsInstanceId.getInstance(context).getToken(appId, scope)
                emitter.onSuccess(token)
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }.flatMap { token ->
            when {
                token.isBlank() -> {
                    // Пустой токен: ждём, пока он придёт через onTokenUpdated
                    awaitPendingToken()
                }
                else -> Single.just(PushToken(token, type))
            }
        }.doOnSuccess {
            logDebug {
                "Huawei push token received"
            }
        }.doOnError {
            // Errors, including the five-second timeout, are logged and still passed on, unlike in
            // invalidatePushToken.
            logError(cause = it) {
                "Failed to query huawei push token"
            }
        }.subscribeOn(SchedulerProvider.io())
    }

    override fun invalidatePushToken(): Completable {
        return Completable.fromAction {
            val instance = HmsInstanceId.getInstance(context)
            instance.deleteToken(appId, scope)
        }.onErrorComplete()
            .subscribeOn(SchedulerProvider.io())
    }

    private fun awaitPendingToken(): Single<PushToken> {
        return SingleSubject.create<PushToken>().also {
            pendingSubject = it
        }
            .timeout(5L, TimeUnit.SECONDS)
    }
}
