/*
 * Maps each icon tint choice to a colour read from AppTheme during composition.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppTheme

enum class IconTint {

    PRIMARY,
    SECONDARY,
    INVERSE,
    ON_PRIMARY,
    ON_WARNING;

    @Composable
    fun getIconColor(): Color = when (this) {
        PRIMARY -> AppTheme.colors.iconPrimary
        SECONDARY -> AppTheme.colors.iconSecondary
        INVERSE -> AppTheme.colors.iconInverse
        // Material's contentColorFor compares against MaterialTheme colours and falls back to
        // LocalContentColor when AppTheme's primary matches none of them.
        ON_PRIMARY -> contentColorFor(AppTheme.colors.primary)
        ON_WARNING -> AppTheme.colors.iconOnWarning
    }
}
