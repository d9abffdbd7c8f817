/*
 * Describes a bank-card entry as a ClickTarget whose equality and hash both use all five fields,
 * so two items built from the same data compare equal and hash alike.
 */
package app.click

class BankCardItem(
    val id: Int,
    val title: String,
    val subtitle: String?,
    val icon: Int,
    val removeIcon: Int?
) : ClickTarget() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankCardItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (icon != other.icon) return false
        if (removeIcon != other.removeIcon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // Nullable fields add 0 to the hash when null, while the Int icon on the next line is
        // added as its own value.
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + icon
        result = 31 * result + (removeIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BankCard(id=$id, title=$title, subtitle=$subtitle, icon=$icon, removeIcon=$removeIcon)"
    }


}
