/*
 * Whole screen state: a fixed title plus the current content state.
 */
package com.zenberel.delivery.client.ui.statistics

data class StatisticsViewState(
    val title: String,
    val contentState: StatisticsState
)
