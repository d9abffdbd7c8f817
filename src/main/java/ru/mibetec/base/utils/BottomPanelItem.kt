/*
 * Describes one bottom-panel entry by its title, an optional drawable icon and a highlight flag,
 * and compares entries by value over all three fields.
 */
package ru.mibetec.base.utils

import androidx.annotation.DrawableRes

class BottomPanelItem(
    val highlighted: Boolean,
    val title: String,
    @DrawableRes val iconRes: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomPanelItem) return false
        return title == other.title && iconRes == other.iconRes && highlighted == other.highlighted
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null icon adds 0, so items without an icon still hash in line with equals.
        result = result * 31 + (iconRes?.hashCode() ?: 0)
        return result * 31 + highlighted.hashCode()
    }

    override fun toString(): String = "Item(title=$title, iconRes=$iconRes, highlighted=$highlighted)"
}
