/*
 * Holds a form type with its availability text, and equals ignores rowId.
 */
package ru.mibetec.model.tariff_details.storage

import ru.mibetec.base.model.order.OrderFormType

data class RoomSyveVia(
    val formType: OrderFormType,

    val availability: String
) {

    var rowId  = 0L

}
