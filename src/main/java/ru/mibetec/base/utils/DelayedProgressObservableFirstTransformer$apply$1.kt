/*
 * A function object that takes the subscription's Disposable and holds a reference to its
 * DelayedProgressObservableFirstTransformer.
 */
package ru.mibetec.base.utils

import io.reactivex.disposables.Disposable

internal class ObservableFirstSubscriptionHandler(
    private val transformer: DelayedProgressObservableFirstTransformer,
) : (Disposable?) -> Unit {
    override fun invoke(disposable: Disposable?) {
        throw NullPointerException()
    }
}
