/*
 * Wraps the Firebase messaging Task callbacks in Rx types. A query yields the current token or
 * fails. Invalidation deletes the token on the io scheduler, logging any failure and then
 * swallowing it. Token updates passed to onTokenUpdated are ignored, so a query never waits for
 * them.
 */
package ru.mibetec.push_token.source

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import schedulers.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
import je.logDebug
import ru.mibetec.push_token.local.PushToken

/**
 * Источник токена для пушей на основе Firebase
 */
class FirebasePushTokenSource : PushTokenSource {

    override val type: PushToken.Type = PushToken.Type.FIREBASE

    override fun onTokenUpdated(pushToken: PushToken) {
        // Заглушка
    }

    override fun queryPushToken(): Single<PushToken> {
        return Single.create { emitter ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                try {
                    // Reading the result of a failed task throws, and the catch below turns that
                    // into an error; a blank token counts as missing.
                    val token = it.result?.takeIf { it.isNotBlank() }
                    when {
                        // Checked first so that nothing is emitted after the subscriber has
                        // disposed.
                        emitter.isDisposed -> {
                            // Ничего не делаем
                        }
                        token != null -> {
                            emitter.onSuccess(PushToken(token, type))
                        }
                        token == null -> {
                            emitter.onError(Exception("No push token available"))
                        }
                    }
                } catch (e: Throwable) {
                    // Without this check, an error raised after disposal would go to the global Rx
                    // error handler as undeliverable.
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    override fun invalidatePushToken(): Completable {
        return Completable.create { emitter ->
            val task: Task<Void> = FirebaseMessaging.getInstance().deleteToken()
            task.addOnSuccessListener {
                    emitter.onComplete()
                }
                .addOnFailureListener { e ->
                    emitter.onError(e)
                }
        }
            .doOnError {
                logDebug {
                    "Failed to invalidate firebase push token"
                }
            }
            .onErrorComplete()
            .subscribeOn(SchedulerProvider.io())
    }
}
