package ru.mibetec.base.utils

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import org.joda.time.Duration
import schedulers.SchedulerProvider

/**
 * Starts the progress on subscription, emits the result after the delayed progress source
 * completes and stops the progress once the stream terminates or is disposed.
 */
class DelayedProgressMaybeTransformer(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = Duration(500L),
    minDuration: Duration = Duration(1000L),
) : DelayedProgressTransformer(
    showProgress,
    hideProgress,
    delay,
    minDuration,
), MaybeTransformer<Any, Any> {

    override fun apply(upstream: Maybe<Any>): MaybeSource<Any> {
        val completionSource = upstream
            .doOnSubscribe { startProgress() }

        // Only a success waits for delayedSource. An empty or failing upstream skips it and ends
        // at once, and doFinally still stops the progress.
        return completionSource
            .flatMap { result: Any ->
                delayedSource().andThen(Maybe.just(result))
            }
            .observeOn(SchedulerProvider.ui())
            .doFinally { stopProgress() }
    }
}
