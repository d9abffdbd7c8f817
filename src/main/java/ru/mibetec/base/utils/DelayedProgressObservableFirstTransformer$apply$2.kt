/*
 * A function object that maps each result to an ObservableSource and keeps a reference to its
 * DelayedProgressObservableFirstTransformer.
 */
package ru.mibetec.base.utils

import io.reactivex.ObservableSource

internal class ObservableFirstResultMapper(
    private val transformer: DelayedProgressObservableFirstTransformer,
) : (Any) -> ObservableSource<Any> {
    override fun invoke(result: Any): ObservableSource<Any> {
        throw NullPointerException()
    }
}
