package ru.mibetec.base.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import org.joda.time.Duration
import schedulers.SchedulerProvider

/**
 * Shows the delayed progress until the first item: starts it on subscription, emits the first item
 * after the delayed progress source completes and stops the progress with it. Later items pass at
 * once, since the progress is no longer shown.
 */
class DelayedProgressObservableFirstTransformer(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = defaultDelay(),
    minDuration: Duration = defaultMinDuration(),
) : DelayedProgressTransformer(
    showProgress,
    hideProgress,
    delay,
    minDuration,
), ObservableTransformer<Any, Any> {

    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        return upstream
            .doOnSubscribe { startProgress() }
            .concatMap { result -> delayedSource().andThen(Observable.just(result)) }
            .observeOn(SchedulerProvider.ui())
            .doOnNext { stopProgress() }
            .doFinally { stopProgress() }
    }
}
