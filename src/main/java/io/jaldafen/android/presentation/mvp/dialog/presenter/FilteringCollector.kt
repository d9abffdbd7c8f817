/*
 * Receives lists and passes only each list's first matching element on to the wrapped collector.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(
    private val collector: FlowCollector<T>,
    private val predicate: (T) -> Boolean,
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        val result = value.firstOrNull(predicate)
        // A list with no match emits nothing. A matching null element is dropped the same way,
        // because firstOrNull cannot tell it apart from no match.
        if (result != null) {
            collector.emit(result)
        }
    }
}
