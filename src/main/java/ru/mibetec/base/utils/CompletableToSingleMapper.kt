/*
 * Maps a value through the ProgressDelayController: mode 0 takes a Disposable, calls scheduleShow
 * and yields Unit; any other mode yields a Single that emits the value once
 * remainingDelayCompletable completes.
 */
package ru.mibetec.base.utils

import io.reactivex.disposables.Disposable

@Suppress("UNCHECKED_CAST")
class CompletableToSingleMapper(
    val source: ProgressDelayController,
    val mode: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        return when (mode) {
            0 -> {
                // A value that is not a Disposable throws ClassCastException here.
                value as Disposable
                source.scheduleShow()
                Unit
            }
            else -> source.remainingDelayCompletable().toSingleDefault(value)
        }
    }
}
