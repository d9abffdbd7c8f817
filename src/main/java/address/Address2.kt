/*
 * An immutable view item for one stop in an order's address list. It carries the address text, its
 * extra info rows, an optional arrival-time label, and the display flags visited, showLeftLine and
 * expanded, plus an index. AddressItemBinder reads these fields to draw the row, and the click
 * callbacks receive the whole item.
 */
package address

import search.AddressSearchResult
import ru.mibetec.base.utils.LabeledText

class Address2(val address: String,
               val additionalInfo: List<AdditionalAddressInfoItem>,
               val estimatedArrivalTime: LabeledText?,
               val visited: Boolean,
               val showLeftLine: Boolean,
               val expanded: Boolean,
               val index: Int
) : AddressSearchResult {

    /**
     * Compares all seven fields. additionalInfo is compared by list equality, which relies on
     * AdditionalAddressInfoItem.equals. So an item that differs only in expanded or visited is not
     * equal to the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is Address2) {
            if (this.address != other.address) {
                return false
            }
            if (this.additionalInfo != other.additionalInfo) {
                return false
            }
            if (this.estimatedArrivalTime != other.estimatedArrivalTime) {
                return false
            }
            if (this.visited != other.visited) {
                return false
            }
            if (this.showLeftLine != other.showLeftLine) {
                return false
            }
            if (this.expanded != other.expanded) {
                return false
            }

            return this.index == other.index
        } else {
            return false
        }
    }

    /**
     * Uses the same fields as equals, in the same fold-and-multiply-by-31 order; a null arrival
     * time adds 0.
     */
    override fun hashCode(): Int {
        var result = this.address.hashCode() * 31
        result = (result + this.additionalInfo.hashCode()) * 31
        val arrivalTime = this.estimatedArrivalTime
        result = (result + (arrivalTime?.hashCode() ?: 0)) * 31
        result = (result + this.visited.hashCode()) * 31
        result = (result + this.showLeftLine.hashCode()) * 31
        result = (result + this.expanded.hashCode()) * 31
        return result + this.index.hashCode()
    }

    /**
     * The printed name is AddressViewItem, not the class name, so logs show that name.
     */
    override fun toString(): String {
        return "AddressViewItem(address=" + this.address + ", additionalInfo=" + this.additionalInfo + ", estimatedArrivalTime=" + this.estimatedArrivalTime + ", visited=" + this.visited + ", showLeftLine=" + this.showLeftLine + ", expanded=" + this.expanded + ", index=" + this.index + ")"
    }
}
