/*
 * Holds the tariff details shown for one order form type: an optional header, ordered entries and
 * an availability flag. The secondary constructor maps the transfer object field by field, and an
 * unrecognized availability id degrades to HIDE.
 */
package ru.mibetec.model.tariff_details.local

import ru.mibetec.base.model.order.OrderFormType
import app.tariff.SyveViaEntry
import app.tariff.SyveViaHeader
import app.tariff2.SyveViaDto

data class SyveVia(
    val formType: OrderFormType,
    val header: SyveViaHeader?,
    val entries: List<SyveViaEntry>,
    val availability: Availability,
) {
    /**
     * The form type comes straight from OrderFormType.fromId, without the null filtering that
     * saveData applies.
     */
    constructor(dto: SyveViaDto) : this(
        formType = OrderFormType.fromId(dto.formType),
        header = SyveViaHeader(dto.header),
        entries = dto.entries.map { SyveViaEntry(it) },
        availability = Availability.fromId(dto.availability) ?: Availability.HIDE
    )

    enum class Availability(val id: String) {
        SHOW("show"),
        HIDE("hide"),
        STUB("stub");

        companion object {
            /**
             * The match is exact and case-sensitive, so "Show" returns null.
             */
            fun fromId(id: String) = values().find { it.id == id }
        }
    }
}
