/*
 * Content state shown when loading succeeds but no monthly statistics exist.
 */
package com.zenberel.delivery.client.ui.statistics

data class LoadedAndEmptyState(
    val title: String,
    val description: String
): StatisticsState {
    override fun toString(): String = "LoadedAndEmpty(title=$title, description=$description)"
}
