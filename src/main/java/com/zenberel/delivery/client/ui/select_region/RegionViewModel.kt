/*
 * Wraps a Region as a list item with two mutable flags, selected and loading, which the presenter
 * changes in place before asking the view to redraw that row. Equality and hash include both
 * flags, so the same region with different flags compares unequal.
 */
package com.zenberel.delivery.client.ui.select_region

import adapter.ViewItem
import ru.mibetec.model.region.local.Region
import com.zenberel.delivery.client.R

class RegionViewModel(
    val region: Region,
    isSelected: Boolean,
) : ViewItem() {
    override fun getViewType() = R.id.mixed_items_6
    var isSelected = false
    var isLoading = false

    init {
        // Copies the constructor argument into the var so it can later be switched by the
        // presenter.
        this.isSelected = isSelected
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionViewModel) return false

        if (region != other.region) return false
        if (isSelected != other.isSelected) return false
        if (isLoading != other.isLoading) return false

        return true
    }

    override fun hashCode(): Int {
        var result = region.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isLoading.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegionViewModel(region=$region, isSelected=$isSelected, isLoading=$isLoading)"
    }
}
