package ru.mibetec.base.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.joda.time.Duration
import schedulers.SchedulerProvider

/**
 * Starts the progress on subscription, emits the result after the delayed progress source
 * completes and stops the progress once the stream terminates or is disposed.
 */
class DelayedProgressSingleTransformer<T : Any>(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = defaultDelay(),
    minDuration: Duration = defaultMinDuration(),
) : DelayedProgressTransformer(
    showProgress,
    hideProgress,
    delay,
    minDuration,
), SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream
            .doOnSubscribe { startProgress() }
            .flatMap { result -> delayedSource().toSingleDefault(result) }
            .observeOn(SchedulerProvider.ui())
            .doFinally { stopProgress() }
    }
}
