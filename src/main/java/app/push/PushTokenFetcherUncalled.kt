// PushTokenFetcher's member that no caller in this app builds: another version's card-list polling (a
// CompletableOnSubscribe) R8 merged into it; moved here unchanged from PushTokenFetcher.kt; out of the build (README)
package app.push

import cards.CardsProvider
import com.google.android.gms.tasks.OnCompleteListener
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.joda.time.Duration
import java.util.concurrent.TimeUnit

/**
 * first and second are untyped until subscribe casts them. first must be a CardsProvider and
 * second the card list to compare against, or the cast throws.
 */
internal abstract class PushTokenFetcherUncalled(private val first: Any, private val second: Any) :
    OnCompleteListener<String>, CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val cardsProvider = first as CardsProvider
        val knownCards = second as List<*>
        val config = cardsProvider.appConfigProvider.appConfig.parameters
        // A missing key, or a value toLongOrNull rejects such as "1.5", gives 600 ms. The interval
        // below falls back the same way to 3 s.
        val initialDelay = config["card_polling_initial_delay_millis"]?.toLongOrNull()
            ?.let { Duration.millis(it) }
            ?: Duration.millis(600)
        val interval = config["card_polling_interval_millis"]?.toLongOrNull()
            ?.let { Duration.millis(it) }
            ?: Duration.standardSeconds(3)

        // Each tick fetches the cards and checks them against knownCards with List equality, so
        // the same cards in another order count as a change. The first changed list completes the
        // emitter.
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
        // Disposing the Completable then stops the polling. Completing or failing the emitter also
        // disposes this subscription, so the first change ends the interval.
        emitter.setDisposable(disposable)
    }
}
