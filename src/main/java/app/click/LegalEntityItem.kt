/*
 * Describes a legal-entity entry as a ClickTarget whose equality compares the title, subtitle and
 * action-button title, while its hash and text form also fold in one fixed drawable resource.
 */
package app.click

import com.zenberel.delivery.client.R

class LegalEntityItem(
    val title: String,
    val subtitle: String?,
    val actionButtonTitle: String?
) : ClickTarget() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegalEntityItem) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (actionButtonTitle != other.actionButtonTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // The fixed resource adds the same term to every hash and equals ignores it, so equal
        // items still hash alike.
        var result = title.hashCode()
        // the icon is always the same drawable resource id
        result = 31 * result + R.drawable.ic_address_selected
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (actionButtonTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LegalEntity(title=$title, icon=${R.drawable.ic_address_selected}, subtitle=$subtitle, actionButtonTitle=$actionButtonTitle)"
    }


}
