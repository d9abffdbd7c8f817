package com.zenberel.delivery.client.ui.statistics

/**
 * Callback for a selected statistics period.
 */
class PeriodSelectionHandler(val fragment: StatisticsFragment) :
    (StatisticsPeriod) -> Unit {
    override fun invoke(period: StatisticsPeriod) {
        val viewModel = fragment.viewModel
        viewModel.period = period
        // Both casts throw unless the state is a StatisticsViewState holding LoadedState content.
        val contentState = (viewModel.currentState() as StatisticsViewState).contentState as LoadedState
        val currentState = viewModel.currentState() as StatisticsViewState
        // Only pages whose period equals the new period are marked selected; none if nothing
        // matches.
        val updatedPages = contentState.pages.map { page ->
            page.copy(selected = page.period == viewModel.period)
        }
        val updatedState = currentState.copy(
            contentState = LoadedState(updatedPages)
        )
        viewModel.updateState(updatedState)
    }
}
