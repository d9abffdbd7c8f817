/*
 * Mode 0 takes a Disposable, calls scheduleShow and returns Unit; any other mode returns a Maybe
 * that emits the value after remainingDelayCompletable completes.
 */
package ru.mibetec.base.utils

import io.reactivex.Maybe
import io.reactivex.disposables.Disposable

@Suppress("UNCHECKED_CAST")
class MaybeDelayMapper(
    val source: ProgressDelayController,
    val mode: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        return when (mode) {
            0 -> {
                value as Disposable
                source.scheduleShow()
                Unit
            }
            else -> source.remainingDelayCompletable().andThen(Maybe.just(value))
        }
    }
}
