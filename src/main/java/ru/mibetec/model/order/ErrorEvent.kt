/*
 * An OrderDraft event that carries a failure as its throwable field.
 */
package ru.mibetec.model.order

class ErrorEvent(
    val throwable: Throwable
) : OrderDraft()
