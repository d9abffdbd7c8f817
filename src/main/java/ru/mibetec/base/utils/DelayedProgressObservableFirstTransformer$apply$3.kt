/*
 * A function object that receives each nullable value and keeps its
 * DelayedProgressObservableFirstTransformer.
 */
package ru.mibetec.base.utils

internal class ObservableFirstResultConsumer(
    private val transformer: DelayedProgressObservableFirstTransformer,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        throw NullPointerException()
    }
}
