/*
 * Fits retryWhen: each error is paired with an attempt from 1 to retryCount+1; errors within
 * retryCount emit a timer of delay seconds, and the next one is rethrown.
 */
package ru.mibetec.base.utils

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RetryWithDelay(
    val retryCount: Int,
    val delay: Long,
) : Function<Flowable<Throwable>, Flowable<*>> {
    override fun apply(errors: Flowable<Throwable>): Flowable<*> {
        return errors.zipWith(
            Flowable.range(1, retryCount + 1),
            BiFunction { error: Throwable, attempt: Int -> error to attempt },
        ).flatMap { pair ->
            val (error, attempt) = pair

            // With retryCount 3, errors 1 to 3 retry after the delay and the fourth fails the
            // stream.
            if (attempt > retryCount) {
                Flowable.error<Long>(error)
            } else {
                Flowable.timer(delay, TimeUnit.SECONDS)
            }
        }
    }
}
