/*
 * Holds one payment address row with value-based equality, so two items with the same text, index,
 * selection and disabled flags compare equal and hash alike. Its view type is always
 * R.id.mixed_items_4.
 */
package payments

import adapter.ViewItem
import com.zenberel.delivery.client.R

class PaymentAddressViewItem(
    val addressText: String,
    val addressIndex: Int,
    val isSelected: Boolean,
    val isDisabled: Boolean
) : ViewItem() {

    override fun getViewType(): Int = R.id.mixed_items_4

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentAddressViewItem) return false
        return addressIndex == other.addressIndex &&
                addressText == other.addressText &&
                isSelected == other.isSelected &&
                isDisabled == other.isDisabled
    }

    /**
     * A constant false is mixed in between isSelected and isDisabled, matching the fixed
     * isLastItemInBlock printed by toString; since it never varies, equal items still hash alike.
     */
    override fun hashCode(): Int {
        var result = addressIndex.hashCode()
        result = result * 31 + addressText.hashCode()
        result = result * 31 + isSelected.hashCode()
        // isLastItemInBlock is always false for this item
        result = result * 31 + false.hashCode()
        return result * 31 + isDisabled.hashCode()
    }

    override fun toString(): String =
        "PaymentAddressViewItem(addressIndex=$addressIndex, addressText=$addressText, isSelected=$isSelected" +
                ", isLastItemInBlock=false, isDisabled=$isDisabled)"
}
