package io.jaldafen.android.presentation.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.jaldafen.android.R
import k0.h
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.chat.ChatColors

// Content of the animated scroll-down button: a round icon button that scrolls the list back to its first item.
fun scrollDownButton(
    highlighted: Boolean,
    scope: CoroutineScope,
    listState: LazyListState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(h.a)
            .background(ChatColors.buttonBackground(highlighted), RectangleShape)
            .clickable {
                // Click handlers cannot suspend, so the scroll runs in the given scope and stops
                // if that scope is cancelled.
                scope.launch {
                    // Animates to index 0. Another scroll on the same state, such as a repeated
                    // click, interrupts this one.
                    listState.animateScrollToItem(0)
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // A 22 dp icon centred in the 44 dp box leaves 11 dp on each side.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_black),
            contentDescription = stringResource(R.string.chat_scroll_down_content_description),
            modifier = Modifier.size(22.dp),
            tint = ChatColors.iconTint(),
        )
    }
}
