package com.talledor.base.ui.compose.components

import androidx.compose.ui.unit.dp

/** The label's size above a focused input, as [AnimatedInputStateContent] animates it. */
val FocusedLabelFontSize = 12.dp

/** The label's size inside an unfocused input. */
val LabelFontSize = 16.dp
