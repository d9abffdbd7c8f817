package ru.mibetec.base.utils

import io.reactivex.Completable
import org.joda.time.Duration

/**
 * Shared part of the delayed-progress transformers: progress shows only if the work outlasts
 * delay and, once shown, stays for at least minDuration.
 */
abstract class DelayedProgressTransformer(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration,
    minDuration: Duration,
) {
    private val controller = ProgressDelayController(showProgress, hideProgress, delay, minDuration)

    protected fun startProgress() = controller.scheduleShow()

    protected fun stopProgress() = controller.hide()

    protected fun delayedSource(): Completable = controller.remainingDelayCompletable()

    companion object {
        @JvmStatic
        fun defaultDelay(): Duration = ProgressDelayController.DEFAULT_DELAY

        @JvmStatic
        fun defaultMinDuration(): Duration = ProgressDelayController.DEFAULT_MIN_DURATION
    }
}
