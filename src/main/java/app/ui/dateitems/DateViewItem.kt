/*
 * Describes one date entry for the list adapter; two entries are equal only when both date and
 * label match, and the hash uses the same two fields.
 */
package app.ui.dateitems

import com.zenberel.delivery.client.R
import org.joda.time.LocalDate
import adapter.ViewItem

class DateViewItem(val date: LocalDate, val label: String) : ViewItem() {
    // Resource id that identifies this item's view type
    override fun getViewType(): Int = R.id.mixed_items_2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateViewItem) return false

        if (date != other.date) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // Standard 31-multiplier combination: a date hash of 7 and a label hash of 2 give 31*7+2 =
        // 219.
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateViewItem(date=$date, label=$label)"
    }
}
