package com.zenberel.delivery.client.ui.statistics

/**
 * Callback for a selected statistics period: the chips and the pager report the position of its page.
 */
class PeriodSelectionHandler(val fragment: StatisticsFragment) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        val viewModel = fragment.viewModel
        // Both casts throw unless the state is a StatisticsViewState holding LoadedState content.
        val contentState = (viewModel.currentState() as StatisticsViewState).contentState as LoadedState
        viewModel.period = contentState.pages[index].period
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
