/*
 * Handles order loading results by kind: 0 copies the loaded order's id, formatted payment, rating
 * and comment into the screen state, then loads options for that rating; any other kind closes the
 * screen when it is given false.
 */
package ru.mibetec.ui.rate_order

import ru.mibetec.model.order.local.OrderDetails

class OrderLoadHandler(val viewModel: RateOrderViewModel, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val order = p1 as OrderDetails
                var rating = viewModel.initialRating
                // -1 marks an order that has not been rated yet
                if (order.rating != null && order.rating != -1) {
                    // A stored rating such as 4 wins over the initial rating, while null or -1
                    // keeps the initial one.
                    rating = order.rating!!
                }
                val state = viewModel.currentState()
                val price = viewModel.currencyFormatUtils.formatMoney(order.payment)
                val comment = order.comment
                viewModel.updateState(state.copy(id = order.id.toString(), price = price, rating = rating, comment = comment ?: ""))
                viewModel.orderLoaded = true
                viewModel.loadRatingOptions(rating)
            }
            else -> {
                if (!(p1 as Boolean)) {
                    viewModel.sendEffect(CloseScreen)
                }
            }
        }
        return Unit
    }
}
