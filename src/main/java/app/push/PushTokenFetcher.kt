package app.push

import cards.CardsProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Observable
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import org.joda.time.Duration
import pushtoken.ChatMessage
import java.util.concurrent.TimeUnit

/**
 * Serves two unrelated callbacks; what [first] and [second] hold depends on the callback used.
 */
class PushTokenFetcher(private val first: Any, private val second: Any) :
    OnCompleteListener<String>, CompletableOnSubscribe {
    /**
     * Needs a SingleEmitter<ChatMessage> first and a FirebasePushTokenProvider second; other pairs
     * fail these casts before the try.
     */
    override fun onComplete(task: Task<String>) {
        @Suppress("UNCHECKED_CAST")
        val emitter = first as SingleEmitter<ChatMessage>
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
            emitter.onSuccess(ChatMessage(token, provider.pushTokenType))
        } catch (e: Throwable) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Needs a CardsProvider first and the known card list second; completes on the first poll
     * whose cards differ from that list.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val cardsProvider = first as CardsProvider
        val knownCards = second as List<*>
        val config = cardsProvider.appConfigProvider.appConfig.parameters
        // A missing or non-numeric value falls back to 600 ms here and 3 s for the interval.
        val initialDelay = config["card_polling_initial_delay_millis"]?.toLongOrNull()
            ?.let { Duration.millis(it) }
            ?: Duration.millis(600)
        val interval = config["card_polling_interval_millis"]?.toLongOrNull()
            ?.let { Duration.millis(it) }
            ?: Duration.standardSeconds(3)

        val disposable = Observable.interval(
            initialDelay.millis,
            interval.millis,
            TimeUnit.MILLISECONDS,
            Schedulers.computation(),
        )
            .flatMapSingle { cardsProvider.fetchCards().map { cards -> cards != knownCards } }
            .filter { it }
            .subscribe(
                {
                    // onNext
                    emitter.onComplete()
                },
                {
                    // onError
                    emitter.onError(it)
                },
                {
                    // onComplete
                    emitter.onComplete()
                },
            )
        // Disposing the Completable stops the polling.
        emitter.setDisposable(disposable)
    }
}
