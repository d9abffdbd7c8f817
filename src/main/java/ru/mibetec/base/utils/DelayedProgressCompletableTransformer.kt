package ru.mibetec.base.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import org.joda.time.Duration
import schedulers.SchedulerProvider

/**
 * Starts the progress on subscription, waits for the delayed progress source after
 * the upstream completes and stops the progress once the stream terminates or is disposed.
 */
class DelayedProgressCompletableTransformer(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = DelayedProgressTransformer.defaultDelay(),
    minDuration: Duration = DelayedProgressTransformer.defaultMinDuration(),
) : DelayedProgressTransformer(
    showProgress,
    hideProgress,
    delay,
    minDuration,
), CompletableTransformer {
    /**
     * Progress starts on subscribe. delayedSource is deferred, so it is built only after upstream
     * completes. doFinally hides progress on complete, error or dispose.
     */
    override fun apply(upstream: Completable): CompletableSource {
        return upstream
            .doOnSubscribe { startProgress() }
            .andThen(Completable.defer { delayedSource() })
            .observeOn(SchedulerProvider.ui())
            .doFinally { stopProgress() }
    }
}
