/*
 * Content state holding the statistics pages built after a successful load.
 */
package com.zenberel.delivery.client.ui.statistics

data class LoadedState(
   @JvmField
   val pages: List<StatisticsPage>
): StatisticsState {
    override fun toString(): String = "Loaded(pages=$pages)"
}
