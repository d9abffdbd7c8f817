/*
 * Holds an ETA placeholder: an ApiTemplate paired with a status that says when it applies. It is
 * built from the delivery DTO and compared by value through hand-written equals and hashCode.
 */
package ru.mibetec.model.order.local

import app.delivery.dto2.EtaPlaceholderApiTemplateDto as EtaPlaceholderDto
import ru.mibetec.base.model.templates.local.ApiTemplate

class EtaPlaceholderApiTemplate(
    val placeholder: ApiTemplate,
    val placeholderStatus: PlaceHolderStatus
) {
    constructor(dto: EtaPlaceholderDto) : this(
        placeholder = ApiTemplate(dto.placeholder),
        placeholderStatus = PlaceHolderStatus.fromId(dto.placeholderStatus)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EtaPlaceholderApiTemplate) return false
        return placeholder == other.placeholder &&
                placeholderStatus == other.placeholderStatus
    }

    override fun hashCode(): Int {
        var result = placeholder.hashCode()
        result = 31 * result + placeholderStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "EtaPlaceholderApiTemplate(placeholder=$placeholder, placeholderStatus=$placeholderStatus)"
    }

    enum class PlaceHolderStatus(val id: String) {
        ALL("all"),
        PICKUP("pickup"),
        NEVER("never");

        companion object {
            /**
             * Matching is exact and case-sensitive. An id other than all, pickup or never yields
             * null, and the !! then throws NullPointerException, so building from such a DTO
             * fails.
             */
            fun fromId(id: String): PlaceHolderStatus = entries.firstOrNull { it.id == id }!!
        }
    }
}
