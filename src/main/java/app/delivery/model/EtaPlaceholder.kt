/*
 * Converts a placeholder DTO into a template plus a status enum, resolving the status by matching
 * the DTO's status id against the PlaceHolderStatus entries.
 */
package app.delivery.model

import app.delivery.dto2.EtaPlaceholderApiTemplateDto
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.model.order.local.EtaPlaceholderApiTemplate.PlaceHolderStatus

/**
 * Eta placeholder
 */
class EtaPlaceholder(dto: EtaPlaceholderApiTemplateDto) {
    val placeholder: ApiTemplate

    /**
     * Placeholder status
     */
    val placeholderStatus: PlaceHolderStatus

    init {
        placeholder = ApiTemplate(dto.placeholder)
        val statusId = dto.placeholderStatus
        // Matching is by plain equality of ids; if no entry matches, the !! throws
        // NullPointerException, so construction fails rather than leaving a null status.
        placeholderStatus = PlaceHolderStatus.entries.firstOrNull { x ->
            x.id == statusId
        }!!
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is EtaPlaceholder) return false

        if (placeholder != o.placeholder) return false
        return placeholderStatus == o.placeholderStatus
    }

    /**
     * Combines both fields with the usual multiply-by-31 scheme, in step with the two fields
     * compared in equals.
     */
    override fun hashCode(): Int {
        var result = placeholder.hashCode()
        result = 31 * result + placeholderStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "EtaPlaceholderApiTemplate(placeholder=$placeholder, placeholderStatus=$placeholderStatus)"
    }
}
