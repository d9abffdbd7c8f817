/*
 * Describes a titled icon entry as a ClickTarget, with equals and hashCode both built from title
 * and icon so equal instances hash alike.
 */
package app.click

class OtherItem(val title: String, val icon: Int) : ClickTarget(){


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherItem) return false

        if (title != other.title) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + icon
        return result
    }

    override fun toString(): String {
        return "Other(title=$title, icon=$icon)"
    }


}
