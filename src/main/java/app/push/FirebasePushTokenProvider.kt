/*
 * Supplies Firebase push tokens as an RxJava Single. getSingle starts Firebase's token task and
 * passes its emitter and this provider to PushTokenFetcher, which finishes the Single when the
 * task completes. setListener does nothing here.
 */
package app.push

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.push_token.local.PushToken
import app.scheduling.AppSchedulers.ioScheduler
import logging.Logger

internal class FirebasePushTokenProvider : PushTokenSource {
    override fun getPushTokenType(): PushToken.Type = PushToken.Type.FIREBASE

    override fun getSingle(): Single<PushToken> {
        return Single.create<PushToken> { emitter ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenFetcher(emitter, this))
        }
    }

    override fun setListener(pushToken: PushToken) {
    }

    override fun getSubscribeOn(): Completable {
        // The Completable never emits or completes by itself. The cancel action only runs on
        // disposal, so anything waiting on it waits until it is disposed.
        return Completable.create {
            it.setCancellable {
                // No complete event
            }
        }
            .doOnError { Logger.d(it) { "Firebase push transport subscribe on error" } }
            .onErrorComplete()
            .subscribeOn(ioScheduler)
    }
}
