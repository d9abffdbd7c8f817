package ru.mibetec.base.utils

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: retries up to retryCount times, waiting delay, then twice as long after each
 * further error (with delay 3 s: 3 s, 6 s, 12 s ...); the error after the last retry is rethrown.
 */
class ExponentialBackoff(
    val retryCount: Int = 3,
    val delay: Long = 1,
    val unit: TimeUnit = TimeUnit.SECONDS,
) : Function<Flowable<Throwable>, Flowable<*>> {

    override fun apply(errors: Flowable<Throwable>): Flowable<*> {
        return errors.zipWith(
            Flowable.range(1, retryCount + 1),
            BiFunction { error: Throwable, attempt: Int -> error to attempt },
        ).flatMap { (error, attempt) ->
            if (attempt > retryCount) {
                Flowable.error<Long>(error)
            } else {
                Flowable.timer(delay shl (attempt - 1), unit)
            }
        }
    }
}
