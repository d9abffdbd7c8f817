package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.chat.CountBadge

/** The chat's count badge ([CountBadge]) under the name the tickets tabs call it by. */
@Composable
fun CounterBadge(count: Int, modifier: Modifier, size: Dp, fontSize: TextUnit) = CountBadge(count, modifier, size, fontSize)
