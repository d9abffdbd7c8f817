/*
 * Routes one user input from the rating screen into the view model, chosen by kind: 0 sets the
 * order rating, 1 toggles an option id in the ground-type selection, and any other value sets the
 * comment.
 */
package ru.mibetec.ui.rate_order

class ActionHandler(val screen: RateOrderFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Each kind casts its argument to a fixed type, so a callback that passes any
                // other type fails with a cast error.
                val value = p1 as Int
                screen.viewModel.selectedOrderRating = value
            }
            1 -> {
                val option = p1 as Option
                val viewModel = screen.viewModel
                val state = viewModel.ratingGroundTypeState
                val ids = state.ids
                // Toggle the option's selection
                if (ids.contains(option.id)) {
                    viewModel.ratingGroundTypeState = state.copy(ids = ids - option.id)
                } else {
                    viewModel.ratingGroundTypeState = state.copy(ids = ids + option.id)
                }
            }
            else -> {
                val value = p1 as String
                screen.viewModel.comment = value
            }
        }
        return Unit
    }
}
