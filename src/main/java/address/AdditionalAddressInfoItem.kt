/*
 * Holds one extra detail row shown under a delivery address: an optional label, text, icon and
 * action-button icon, a type, and a flag for rendering the text as linkable. All six fields take
 * part in equals, hashCode and toString, so two items built from the same values compare equal,
 * and a list of items compares by content.
 */
package address

import com.zenberel.delivery.client.ui.orders.details.details.items.address.AdditionalAddressInfoItemType

class AdditionalAddressInfoItem(label: String?, text: String?, iconRes: Int?, type: AdditionalAddressInfoItemType, actionButtonIcon: Int?, isLinkableText: Boolean) {
    val label: String?
    val text: String?
    val iconRes: Int?
    val type: AdditionalAddressInfoItemType
    val actionButtonIcon: Int?
    val isLinkableText: Boolean

    init {
        this.label = label
        this.text = text
        this.iconRes = iconRes
        this.type = type
        this.actionButtonIcon = actionButtonIcon
        this.isLinkableText = isLinkableText
    }

    /**
     * Checks the six fields in declaration order and returns false at the first mismatch. Nullable
     * fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is AdditionalAddressInfoItem) {
            if (this.label != other.label) {
                return false
            }
            if (this.text != other.text) {
                return false
            }
            if (this.iconRes != other.iconRes) {
                return false
            }
            if (this.type != other.type) {
                return false
            }
            if (this.actionButtonIcon != other.actionButtonIcon) {
                return false
            }

            return this.isLinkableText == other.isLinkableText
        } else {
            return false
        }
    }

    /**
     * Uses the same six fields as equals, so equal items always get equal hashes. Each field is
     * added and the sum is multiplied by 31, with null fields adding 0. The last field is added
     * without a final multiply.
     */
    override fun hashCode(): Int {
        val labelValue = this.label
        var result = (labelValue?.hashCode() ?: 0) * 31
        val textValue = this.text
        result = (result + (textValue?.hashCode() ?: 0)) * 31
        val iconValue = this.iconRes
        result = (result + (iconValue?.hashCode() ?: 0)) * 31
        result = (result + this.type.hashCode()) * 31
        val actionIconValue = this.actionButtonIcon
        result = (result + (actionIconValue?.hashCode() ?: 0)) * 31
        result += this.isLinkableText.hashCode()
        return result
    }

    /**
     * Null fields are printed as the text "null".
     */
    override fun toString(): String {
        val labelValue = this.label
        return "AdditionalAddressInfoItem(label=" + labelValue + ", text=" + this.text + ", iconRes=" + this.iconRes + ", type=" + this.type + ", actionButtonIcon=" + this.actionButtonIcon + ", isLinkableText=" + this.isLinkableText + ")"
    }
}
