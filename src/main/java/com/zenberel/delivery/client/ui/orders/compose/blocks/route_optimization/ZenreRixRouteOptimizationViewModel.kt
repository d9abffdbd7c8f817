/*
 * Builds the display fields of the route optimization block once, in init, from the route data and
 * localized strings, and keeps no reference to either afterwards. Both the subtitle and the toggle
 * availability depend on whether the route is optimized. equals, hashCode and toString cover the
 * same five fields, so models with identical output compare and hash equal.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import app.orders.BlockViewModel
import app.localization.Strings
import ad.ZenreRixData

class ZenreRixRouteOptimizationViewModel(
    data: ZenreRixData,
    strings: Strings,
    bottomPadding: Boolean,
) : BlockViewModel {
    val title: String
    val subtitle: String
    val isOptimized: Boolean
    val isRouteOptimizationToggleAvailable: Boolean
    val isBottomPaddingVisible: Boolean

    init {
        title = strings.getString(2131952772)
        // The optimized flag picks one of two subtitle resources, while the title resource is the
        // same either way.
        subtitle = if (data.isRouteOptimized) {
            strings.getString(2131952771)
        } else {
            strings.getString(2131952770)
        }
        isOptimized = data.isRouteOptimized
        // An optimized route that keeps the original point order offers no toggle
        isRouteOptimizationToggleAvailable = !data.isRouteOptimized ||
            data.optimizedRoute.indices.any { index -> data.optimizedRoute[index] != index }
        isBottomPaddingVisible = bottomPadding
    }

    /**
     * Equality compares only the five displayed fields, not the ZenreRixData behind them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZenreRixRouteOptimizationViewModel) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isOptimized != other.isOptimized) return false
        if (isRouteOptimizationToggleAvailable != other.isRouteOptimizationToggleAvailable) return false
        return isBottomPaddingVisible == other.isBottomPaddingVisible
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + subtitle.hashCode()
        result = result * 31 + isOptimized.hashCode()
        result = result * 31 + isRouteOptimizationToggleAvailable.hashCode()
        result = result * 31 + isBottomPaddingVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZenreRixRouteOptimizationViewModel(title=" + title +
            ", subtitle=" + subtitle +
            ", isOptimized=" + isOptimized +
            ", isRouteOptimizationToggleAvailable=" + isRouteOptimizationToggleAvailable +
            ", isBottomPaddingVisible=" + isBottomPaddingVisible + ")"
    }
}
