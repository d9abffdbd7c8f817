package com.talledor.base.ui.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A scrollable row of chips, [horizontalPadding] at its ends and [itemSpacing] between chips. Each
 * chip in [content] shows itself selected; [selectedIndex] is the chip selected at the start, -1
 * for none.
 */
@Composable
fun ChoiceChips(
    selectedIndex: Int,
    modifier: Modifier,
    horizontalPadding: Dp,
    itemSpacing: Dp,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        content()
    }
}

/**
 * One chip: filled with the accent colour when selected, outlined otherwise.
 */
@Composable
fun ChoiceChip(text: String, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Surface(
        shape = shape,
        color = if (selected) AppTheme.colors.accent else AppTheme.colors.backgroundSecondary,
        contentColor = if (selected) AppTheme.colors.iconInverse else AppTheme.colors.textPrimary,
        modifier = Modifier
            .padding(4.dp)
            .border(1.dp, AppTheme.colors.accent, shape)
            .clickable(onClick = onClick),
    ) {
        Text(text, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
    }
}
