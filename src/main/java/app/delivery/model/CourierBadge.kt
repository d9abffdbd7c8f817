/*
 * Immutable value holder pairing a title template with a subtitle template, with equality, hashing
 * and text form all built from exactly those two fields.
 */
package app.delivery.model

import ru.mibetec.base.model.templates.local.ApiTemplate

class CourierBadge(
    title: ApiTemplate,
    subtitle: ApiTemplate,
) {
    val title: ApiTemplate
    val subtitle: ApiTemplate

    init {
        this.title = title
        this.subtitle = subtitle
    }

    /**
     * Two badges are equal only when both templates compare equal, which matches the two fields
     * mixed into hashCode.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CourierBadge) return false

        if (title != o.title) return false
        return subtitle == o.subtitle
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }
    override fun toString(): String {
        return "CourierBadge(title=$title, subtitle=$subtitle)"
    }
}
