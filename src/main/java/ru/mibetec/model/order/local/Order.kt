package ru.mibetec.model.order.local

import app.delivery.model.OrderIdParams

/**
 * An order as the lists and screens hold it: its id and status. Status ids are the server's
 * status strings; ids are the server's numeric order ids.
 */
interface Order {
    val id: Long
    val status: Status

    /** The id of an existing order, as screens and the order form pass it on. */
    data class Id(val id: Long)

    /** An order as a screen that opens it by id needs it (ServiceActivity's start helpers). */
    interface Summary {
        val orderId: Long
    }

    enum class Status(val id: String) {
        NEW("new"),
        AVAILABLE("available"),
        ACTIVE("active"),
        COURIER_IS_ON_HIS_WAY("courier_is_on_his_way"),
        DELAYED("delayed"),
        REACTIVATED("reactivated"),
        PLANNED("planned"),
        SUSPENDED_ORDER_PLANNED("suspended_order_planned"),
        COMPLETED("completed"),
        CANCELED("canceled"),
        DELETED("deleted"),
        OPEN("open"),
        SCHEDULED("scheduled"),
        ASSIGNED("assigned"),
        IN_PROGRESS("in_progress"),
        ON_THE_WAY("on_the_way"),
        ARRIVED("arrived"),
        ARRIVED_DELIVERY("arrived_delivery"),
        CANCELED_USER("canceled_user");

        enum class Category(val id: String) {
            ACTIVE("active"),
            FINISHED("finished"),
            UNDELIVERED("undelivered")
        }

        companion object {
            /** The status whose id matches, ignoring case; an unknown id throws. */
            @JvmStatic
            fun fromValue(value: String?): Status =
                entries.firstOrNull { it.id.equals(value, ignoreCase = true) }
                    ?: throw RuntimeException("unknown order status: $value")

            @JvmStatic
            fun fromString(value: String?): Status = fromValue(value)
        }
    }

    companion object {
        @JvmStatic
        fun isSameId(first: Long, second: Long): Boolean = OrderIdParams.isSameId(first, second)

        @JvmStatic
        fun normalizeId(id: Long): Long = id

        @JvmStatic
        fun fromId(id: Long): Long = id

        @JvmStatic
        fun formatId(id: Long): String = id.toString()
    }
}
