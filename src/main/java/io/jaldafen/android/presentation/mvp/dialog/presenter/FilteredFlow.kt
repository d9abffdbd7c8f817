/*
 * Turns a flow of lists into a flow of items: for each list, it emits that list's first element
 * that matches the predicate.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow<T>(
    private val source: Flow<List<T>>,
    private val predicate: (T) -> Boolean,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(FilteringCollector(collector, predicate))
    }
}
