/*
 * Property delegate that copies each new value into the view model's screen state, chosen by kind:
 * 0 stores the rating, 1 the comment, and any other kind rebuilds the options from a
 * RatingGroundTypeState.
 */
package ru.mibetec.ui.rate_order

import delegates.ObservableValue
import kotlin.reflect.KProperty

class FieldChangeObserver(initial: Any, val viewModel: RateOrderViewModel, val kind: Int) : ObservableValue<Any>(initial) {
    /**
     * Builds a comment delegate with empty initial text and kind 1.
     */
    constructor(viewModel: RateOrderViewModel) : this("", viewModel, 1)

    override fun afterChange(property: KProperty<*>, oldValue: Any, newValue: Any) {
        when (kind) {
            0 -> {
                val rating = (newValue as Number).toInt()
                val oldRating = (oldValue as Number).toInt()
                viewModel.updateState(viewModel.currentState().copy(rating = rating))
                // The state is always updated, but options reload only on a real change, such as 4
                // to 3 and not 4 to 4.
                if (oldRating != rating) {
                    viewModel.loadRatingOptions(rating)
                }
            }
            1 -> {
                val comment = newValue as String
                viewModel.updateState(viewModel.currentState().copy(comment = comment))
            }
            else -> {
                val groundState = newValue as RatingGroundTypeState
                viewModel.updateState(viewModel.currentState().copy(options = RateOrderViewModel.buildRatingGroundItems(groundState)))
            }
        }
    }
}
