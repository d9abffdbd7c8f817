/*
 * Payment state of an order, carried in OrderDetails as paymentStatus.
 */
package ru.mibetec.model.order.local

enum class PaymentStatus {
    PAID,
    PENDING,
    UNPAID,
    ;

    companion object
}
