package orders

import ru.mibetec.model.order.local.Order

/** Colours of an order's status badge in the orders list. */
object OrderStatusFormatter {

    /** Waiting orders are grey, running ones green, finished ones orange, as in the points list. */
    fun getBackgroundColorRes(status: Order.Status): Int = when (status) {
        Order.Status.NEW,
        Order.Status.AVAILABLE,
        Order.Status.PLANNED,
        Order.Status.SUSPENDED_ORDER_PLANNED,
        Order.Status.DELETED,
        Order.Status.OPEN,
        Order.Status.SCHEDULED -> R.color.mixed_items_deleted
        Order.Status.ACTIVE,
        Order.Status.COURIER_IS_ON_HIS_WAY,
        Order.Status.REACTIVATED,
        Order.Status.ASSIGNED,
        Order.Status.IN_PROGRESS,
        Order.Status.ON_THE_WAY,
        Order.Status.ARRIVED,
        Order.Status.ARRIVED_DELIVERY -> R.color.mixed_items_reactivated
        Order.Status.CANCELED,
        Order.Status.COMPLETED,
        Order.Status.DELAYED,
        Order.Status.CANCELED_USER -> R.color.mixed_items_delayed
    }
}
