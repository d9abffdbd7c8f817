package io.jaldafen.android.data.repositories

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that passes a copy of each incoming list to the [upstream] collector.
 */
class CopyingCollector<T>(
    private val upstream: FlowCollector<ArrayList<T>>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        // The upstream collector gets its own list instead of sharing the emitted one.
        val copy = ArrayList(value)
        upstream.emit(copy)
    }
}
