package com.talledor.base.ui.compose.components

import androidx.compose.ui.layout.Placeable

/** The width of a slot that may be absent; an absent slot takes no room. */
internal fun widthOrZero(placeable: Placeable?): Int = placeable?.width ?: 0
