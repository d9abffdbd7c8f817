/*
 * Runs one of several actions on a fragment, chosen by id: 0 reloads the first page, 1 reads the
 * ORDER_ID argument, and 2 asks the order's pager for its next page. Any other id calls target as
 * a plain function. Id 1 backs the fragment's lazy orderId.
 */
package ru.mibetec.model.order_notification

import ru.mibetec.model.analytics.systems.mibetec.ResponseMapper

class OrderNotificationCallable(
    public val target: Any?,
    public val id: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (this.id) {
            0 -> {
                val fragment = target as OrderNotificationFragment
                fragment.viewModel.loadInitialPage()
                return Unit
            }
            1 -> {
                val fragment = target as OrderNotificationFragment
                // requireArguments throws when the fragment has no arguments; a bundle without
                // ORDER_ID yields 0.
                return fragment.requireArguments().getLong("ORDER_ID")
            }
            2 -> {
                val fragment = target as OrderNotificationFragment
                val viewModel = fragment.viewModel
                // The flow collector sets hasMorePages from every snapshot, so no next page is
                // requested once the last one is reported.
                if (viewModel.hasMorePages) {
                    val subject = viewModel.repository.getOrderNotifications(viewModel.orderId).loadNextPage()
                    subject.map(MappingFunction(ResponseMapper(21), 2))
                }
                return Unit
            }
            else -> {
                (target as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
