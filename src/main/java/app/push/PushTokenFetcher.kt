package app.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import ru.mibetec.push_token.local.PushToken

/**
 * Hands the Firebase token task's result to the waiting emitter; [first] is the emitter and
 * [second] the provider that asked.
 */
class PushTokenFetcher(private val first: Any, private val second: Any) : OnCompleteListener<String> {
    /**
     * Needs a SingleEmitter<PushToken> first and a FirebasePushTokenProvider second; other pairs
     * fail these casts before the try.
     */
    override fun onComplete(task: Task<String>) {
        @Suppress("UNCHECKED_CAST")
        val emitter = first as SingleEmitter<PushToken>
        val provider = second as FirebasePushTokenProvider
        try {
            // task.result throws when the task failed; the catch passes that on unless the emitter
            // is disposed.
            val token = task.result
            if (emitter.isDisposed) {
                return
            }
            // A null or blank token is an error, not a success.
            if (token.isNullOrBlank()) {
                emitter.onError(Exception("No push token available"))
                return
            }
            emitter.onSuccess(PushToken(token, provider.pushTokenType))
        } catch (e: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
