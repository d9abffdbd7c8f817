/*
 * A value record for one cancel warning: a code, optional text and optional penalty, compared by
 * all three fields.
 */
package ru.mibetec.model.order

import ru.mibetec.base.model.money.Money

data class OrderWarning(
    val code: String,
    val content: String?,
    val penaltyAmount: Money?
)
