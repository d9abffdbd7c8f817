package app.push

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import pushtoken.ChatMessage
import ru.mibetec.push_token.local.PushToken
import threading.ioScheduler

internal class FirebasePushTokenProvider : PushTokenSource {
    override val pushTokenType: PushToken.Type = PushToken.Type.FIREBASE

    /**
     * The token arrives later through PushTokenFetcher, which skips emitting once the Single is
     * disposed.
     */
    override fun getSingle(): Single<ChatMessage> {
        return Single.create<ChatMessage> { emitter ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenFetcher(emitter, this))
        }
    }

    override fun setListener(pushToken: ChatMessage) {
    }

    /**
     * Never completes or errors, so it stays subscribed until disposed.
     */
    override fun getSubscribeOn(): Completable {
        return Completable.create {
            it.setCancellable {
                // No complete event
            }
        }
            .doOnError { LogUtil.d("Firebase push transport subscribe on error", it) }
            .onErrorComplete()
            .subscribeOn(ioScheduler)
    }
}
