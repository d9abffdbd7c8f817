/*
 * An OrderDraft event carrying an untyped list whose element type is not checked.
 */
package ru.mibetec.model.order

class DataEvent(
    val data: List<*>
) : OrderDraft()
