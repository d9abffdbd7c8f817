/*
 * Holds back a progress indicator until a delay has passed, and once it is shown, lets callers
 * wait until it has been visible for a minimum time. scheduleShow records the start time and sets
 * a timer that shows progress when it fires. hide cancels that timer and hides only what was
 * actually shown. remainingDelayCompletable tells how long to wait before hiding.
 */
package ru.mibetec.base.utils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.Duration
import java.util.concurrent.TimeUnit

class ProgressDelayController(
    private val showProgress: () -> Unit,
    private val hideProgress: () -> Unit,
    private val delay: Duration,
    private val minDuration: Duration
) {

    companion object {
        @JvmField
        val DEFAULT_DELAY = Duration(500L)

        @JvmField
        val DEFAULT_MIN_DURATION = Duration(1000L)
    }

    private var startTime = 0L
    private var shown = false
    private var timerSubscription: Disposable? = null

    fun scheduleShow() {
        startTime = System.currentTimeMillis()
        timerSubscription = Single.timer(delay.millis, TimeUnit.MILLISECONDS)
            .observeOnMainSingle()
            .subscribe {
                shown = true
                showProgress()
            }
    }

    fun hide() {
        timerSubscription?.dispose()

        if (shown) {
            shown = false
            hideProgress()
        }
    }

    fun remainingDelayCompletable(): Completable {
        val timePassed = System.currentTimeMillis() - startTime

        // With the defaults, progress shown at 500 ms and asked at 800 ms waits 500 + 1000 - 800 =
        // 700 ms.
        return when {
            !shown -> Completable.complete()
            shown && timePassed > delay.millis + minDuration.millis -> Completable.complete()
            else -> Completable.timer(delay.millis + minDuration.millis - timePassed, TimeUnit.MILLISECONDS, Schedulers.computation())
        }
    }

}
